/*
 * Base class for the model types. The conversion helpers let generated accessors store concrete
 * types and expose interface types. Single values pass through unchanged, or fail with a cast
 * error when the concrete type does not match. Arrays are copied into a new array of the requested
 * type. setDefaults hands the object to native code only while the static flag is set.
 */
package com.tickaroo.sync;

import java.util.Arrays;

public class NativeObject implements INativeObject {
    /**
     * Static, so clearing it turns off native defaults for every instance at once.
     */
    public static boolean shouldSetDefaults = true;

    protected <T> T convertTypeToInterface(T primitive) {
        return primitive;
    }

    protected <I, T extends I> I[] convertTypeToInterfaceArray(T[] array, Class arrayType) {
        if (array == null) return null;
        // Always makes a new shallow array, so callers never share the stored array. A null array
        // stays null.
        return (I[]) Arrays.copyOf(array, array.length, arrayType);
    }

    protected <T, R extends T> R convertInterfaceToType(T primitive) {
        // Unchecked cast; a mismatched object fails with ClassCastException at the caller's
        // assignment, not here.
        return (R) primitive;
    }

    protected <I, T extends I> T[] convertInterfaceToTypeArray(I[] array, Class arrayType) {
        if (array == null) return null;
        // An element not of the target component type makes Arrays.copyOf throw
        // ArrayStoreException.
        return (T[]) Arrays.copyOf(array, array.length, arrayType);
    }

    public Class tikNativeInterface() {
        return INativeObject.class;
    }

    public void setDefaults() {
        if(shouldSetDefaults) {
            nativeSetDefaults(this);
        }
    }

    private static native void nativeSetDefaults(NativeObject obj);
}
