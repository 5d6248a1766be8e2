/*
 * Receives a log message with its level and the source file and function it came from.
 */
package com.tickaroo.sync;

public interface NativeLogger {

    void log(int logLevel, String logMessage, String file, String function);

}
