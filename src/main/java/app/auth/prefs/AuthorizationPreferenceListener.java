/*
 * Pushes the stored authorization flag into its UserAuthorizationLiveData whenever that one
 * preference changes, reading the flag as false when it is absent.
 */
package app.auth.prefs;

import android.content.SharedPreferences;

public final class AuthorizationPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final UserAuthorizationLiveData liveData;

    public AuthorizationPreferenceListener(UserAuthorizationLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A null key or any other key is ignored, so unrelated preference edits never touch the
        // live data.
        if (key != null && key.equals("_preferences_user_authorization")) {
            liveData.setValue(sharedPreferences.getBoolean("_preferences_user_authorization", false));
        }
    }
}
