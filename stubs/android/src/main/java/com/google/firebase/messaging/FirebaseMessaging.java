// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (firebase-messaging, whose other classes are served and used): the real one gets the device's token from Google Play services and Google's push server, which are not here. It makes one token per install, kept in the app's own settings until the app's data goes.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseMessaging {
    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    public static FirebaseMessaging getInstance() {
        // A new object per call, unlike the SDK's single instance; the token is shared through the
        // settings file.
        return new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext());
    }

    public Task<String> getToken() {
        SharedPreferences install = context.getSharedPreferences("firebase-messaging-stand-in", Context.MODE_PRIVATE);
        String token = install.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            install.edit().putString("token", token).apply();
        }
        return Tasks.forResult(token);
    }
}
