// Stand-in for the instance-ID service: Google Play services' registration service (reached by intents to
// package com.google.android.gms) with Firebase's registration servers behind it, which issue an app
// installation's push token. Neither is there under Robolectric. firebase-messaging 22 asks it through the
// optional FirebaseInstanceIdInternal component (firebase-iid-interop) when one is registered; this
// registrar (listed in the manifest's ComponentDiscoveryService) registers one whose token is issued here,
// once per installation, and kept in preferences until it is deleted, as the service keeps it.
package instanceid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class InstanceIdRegistrar implements ComponentRegistrar {

    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirebaseInstanceIdInternal.class)
            .add(Dependency.required(FirebaseApp.class))
            .factory(container -> new InstanceId(container.get(FirebaseApp.class).getApplicationContext()))
            .build());
    }

    /** The installation's id and push token; a new token is told to the listeners (firebase-messaging's onNewToken). */
    static final class InstanceId implements FirebaseInstanceIdInternal {
        private final SharedPreferences preferences;
        private final Executor executor = Executors.newSingleThreadExecutor();
        private final List<NewTokenListener> listeners = new CopyOnWriteArrayList<>();

        InstanceId(Context context) {
            preferences = context.getSharedPreferences("instance_id_stand_in", Context.MODE_PRIVATE);
        }

        @Override
        public synchronized String getId() {
            String id = preferences.getString("id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                preferences.edit().putString("id", id).commit();
            }
            return id;
        }

        /** The token held, or null while one is being issued. */
        @Override
        public String getToken() {
            String token = preferences.getString("token", null);
            if (token == null) {
                getTokenTask();
            }
            return token;
        }

        @Override
        public Task<String> getTokenTask() {
            return Tasks.call(executor, this::issue);
        }

        private String issue() {
            String token;
            synchronized (this) {
                token = preferences.getString("token", null);
                if (token != null) {
                    return token;
                }
                byte[] random = new byte[96];
                new SecureRandom().nextBytes(random);
                token = getId() + ":" + Base64.encodeToString(random, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                preferences.edit().putString("token", token).commit();
            }
            for (NewTokenListener listener : listeners) {
                listener.onNewToken(token);
            }
            return token;
        }

        @Override
        public synchronized void deleteToken(String senderId, String scope) {
            preferences.edit().remove("token").commit();
        }

        @Override
        public void addNewTokenListener(NewTokenListener listener) {
            listeners.add(listener);
        }
    }
}
