// Stands in for Firebase Messaging's FirebaseMessaging, which is not used from the registry here
// (see README). There is no messaging server: the token is made here and kept in the app's
// preferences, and a message sent to it is delivered to the app's FirebaseMessagingService (the one
// the manifest declares for com.google.firebase.MESSAGING_EVENT), as a pushed message would be.
package com.google.firebase.messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.List;

import Z3.f_2;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging(f_2.c().getApplicationContext());
        }
        return instance;
    }

    public Task<String> getToken() {
        SharedPreferences preferences =
                context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        String token = preferences.getString("token", null);
        if (token == null) {
            // 24 random bytes give a 32-character URL-safe token, where the real token comes from
            // Firebase's servers.
            byte[] bytes = new byte[24];
            new SecureRandom().nextBytes(bytes);
            token = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            preferences.edit().putString("token", token).apply();
            deliver(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                    .putExtra(FirebaseMessagingService.EXTRA_TOKEN, token));
        }
        return Tasks.forResult(token);
    }

    /**
     * The message goes to the app's own service, while the real send posts an upstream message to
     * Firebase's servers.
     */
    public void send(RemoteMessage message) {
        deliver(new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtras(message.bundle));
    }

    private void deliver(Intent intent) {
        // Both tokens and messages go to the service that handles messaging events.
        Intent query = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(query, 0);
        if (services == null || services.isEmpty() || services.get(0).serviceInfo == null) {
            return;
        }
        intent.setComponent(new ComponentName(context.getPackageName(), services.get(0).serviceInfo.name));
        context.startService(intent);
    }
}
