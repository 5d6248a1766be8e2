/*
 * Exposes the app's one custom permission name as a string constant.
 */
package com.tickaroo.tickaroo.amateure;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.tickaroo.android.teamapps.permission.C2D_MESSAGE";
    }
}
