// Stand-in for Firebase instance ids (push delivery can't be had here): issues a random token for each start of the app
// and, as the push host does with a new token, announces it to the app's INSTANCE_ID_EVENT service.
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Intent;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private Application app;
    private String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        if (app != ActivityThread.currentApplication()) {
            app = ActivityThread.currentApplication();
            token = UUID.randomUUID().toString();
            app.startService(new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(app.getPackageName()));
        }
        return token;
    }
}
