/*
 * Calls its listener when a native timer elapses: the constructor stores the listener and hands
 * itself with the delay to nativeCreate, and native code later invokes fire. delay and fire act
 * only while nativePointer is non-zero.
 */
package com.tickaroo.sync;

public class Timer implements ITimer {
    protected Timer(double delay, CompletionListener listener) {
        _listener = listener;
        nativeCreate(this, delay);
    }

    /**
     * _canceled is checked and set under the lock before nativeCancel, so repeated or concurrent
     * calls cancel at most once.
     */
    public synchronized void cancel() {
        if (!_canceled && nativePointer != 0) {
            _canceled = true;
            nativeCancel(this);
        }
    }

    public void delay(double delay) {
        if (!_canceled && nativePointer != 0) {
            nativeDelay(this, delay);
        }
    }

    // Invoked from native code when the timer elapses.
    private void fire() {
        if (nativePointer != 0 && _listener != null) {
            _listener.onComplete();
        }
    }

    private native void nativeCreate(Timer me, double delay);

    private native void nativeCancel(Timer me);

    private native void nativeDelay(Timer me, double delay);

    private CompletionListener _listener;
    // Set by native code.
    private long nativePointer;
    private boolean _canceled = false;
}
