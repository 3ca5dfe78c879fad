// Stand-in for the device's Google Play services, which give an app its push (FCM) registration
// token: no device service or Google server can be had here. Listed as a Firebase component in the
// manifest, it hands FirebaseMessaging a token made once per install and kept in the app's
// preferences until it is deleted.
package fcm;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class DeviceTokenRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirebaseInstanceIdInternal.class)
                .add(Dependency.required(Context.class))
                .factory(container -> new DeviceToken(container.get(Context.class)))
                .build());
    }

    static final class DeviceToken implements FirebaseInstanceIdInternal {
        private final SharedPreferences store;

        DeviceToken(Context context) {
            store = context.getSharedPreferences("fcm.device_token", Context.MODE_PRIVATE);
        }

        @Override
        public String getId() {
            return getToken().substring(0, 8);
        }

        @Override
        public synchronized String getToken() {
            String token = store.getString("token", null);
            if (token == null) {
                token = UUID.randomUUID().toString();
                store.edit().putString("token", token).apply();
            }
            return token;
        }

        @Override
        public Task<String> getTokenTask() {
            return Tasks.forResult(getToken());
        }

        @Override
        public void deleteToken(String senderId, String scope) {
            store.edit().remove("token").apply();
        }

        @Override
        public void addNewTokenListener(NewTokenListener listener) {
        }
    }
}
