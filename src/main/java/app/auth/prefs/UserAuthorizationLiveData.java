/*
 * Exposes the boolean stored under the authorization key as observable state. The value is loaded
 * at construction. Preference changes are listened to only while the live data has active
 * observers, and the flag is read again on each activation.
 */
package app.auth.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import state.StateLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class UserAuthorizationLiveData extends StateLiveData<Boolean> {

    public final SharedPreferences preferences;
    /**
     * The listener is held in a field, which keeps a strong reference to it, because
     * SharedPreferences keeps registered listeners only weakly.
     */
    public final AuthorizationPreferenceListener listener;

    public UserAuthorizationLiveData(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.preferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        setValue(preferences.getBoolean("_preferences_user_authorization", false));
        listener = new AuthorizationPreferenceListener(this);
    }

    public boolean refreshAuthorization() {
        boolean state = preferences.getBoolean("_preferences_user_authorization", false);
        // setValue is skipped when the stored flag matches the current value, so observers are not
        // notified twice for the same state.
        if (!Intrinsics.areEqual(getValue(), state)) {
            setValue(state);
        }
        return state;
    }

    @Override
    public void onActive() {
        super.onActive();
        preferences.registerOnSharedPreferenceChangeListener(listener);

        // Edits made while the live data was inactive were not heard by the listener, so the flag
        // is read again here.
        refreshAuthorization();
    }

    @Override
    public void onInactive() {
        super.onInactive();
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
