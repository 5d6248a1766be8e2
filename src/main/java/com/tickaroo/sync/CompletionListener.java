/*
 * Argument-free callback; IApi.createTimer takes one as the completion for a new timer.
 */
package com.tickaroo.sync;

public interface CompletionListener {
    void onComplete();
}
