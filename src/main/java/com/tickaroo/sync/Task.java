package com.tickaroo.sync;

/**
 * Java handle of a native task. Repeat cancels are no-ops, so nativeCancel runs at most once.
 */
public class Task implements ITask {

    private final long nativePointer;
    private boolean canceled = false;

    protected Task(long nativePointer) {
        this.nativePointer = nativePointer;
    }

    @Override
    public synchronized void cancel() {
        if (!canceled) {
            canceled = true;
            nativeCancel(nativePointer);
        }
    }

    private native void nativeCancel(long nativePointer);
}
