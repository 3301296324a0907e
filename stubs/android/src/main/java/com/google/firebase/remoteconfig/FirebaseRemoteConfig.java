// Stand-in for Firebase Remote Config (not served by any registry here): the members the app calls, over an in-memory
// table of values. A fetch has no server to ask, so it activates what the table holds.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    /** The values the remote side holds, by key; a key that is not there reads as "". */
    public static final Map<String, String> VALUES = new ConcurrentHashMap<>();

    private long minimumFetchIntervalInSeconds;

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.minimumFetchIntervalInSeconds = settings.minimumFetchIntervalInSeconds;
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        // Always true; the SDK gives false when nothing new was activated.
        return Tasks.forResult(true);
    }

    public String getString(String key) {
        String value = VALUES.get(key);
        return value == null ? "" : value;
    }
}
