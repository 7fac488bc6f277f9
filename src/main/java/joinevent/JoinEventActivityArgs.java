/*
 * Navigation arguments for the join-event screen: an event model, the main-activity callbacks and
 * an optional transition key. fromBundle reads them from a Bundle. Both objects must be present
 * and non-null, while the key is left null when absent. A type check on each model class runs
 * before its cast. equals, hashCode and toString cover all three fields, so argument sets with
 * equal members compare and hash the same.
 */
package joinevent;

import android.os.Bundle;
import android.os.Parcelable;

import com.quaderel.app.ui.main.MainActivityCallbacks;
import com.quaderel.domain.event.model.EventDomainModel;

import app.ui.util.CommonUtils;

import app.navigation.NavigationHelpers;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class JoinEventActivityArgs implements NavArgs {
    public final EventDomainModel event;
    public final MainActivityCallbacks mainActivityCallbacks;
    public final String transitionKey;

    public JoinEventActivityArgs(EventDomainModel eventDomainModel, MainActivityCallbacks mainActivityCallbacks, String transitionKey) {
        this.event = eventDomainModel;
        this.mainActivityCallbacks = mainActivityCallbacks;
        this.transitionKey = transitionKey;
    }

    /**
     * Throws IllegalArgumentException when event or main_activity_callbacks is absent or stored as
     * null. Throws UnsupportedOperationException when either model type is neither Parcelable nor
     * Serializable.
     */
    public static final JoinEventActivityArgs fromBundle(Bundle bundle) {
        // The helper is given the bundle, this class and the key, and a false result is treated as
        // the event key being missing.
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", JoinEventActivityArgs.class, "event")) {
            throw new IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue");
        }
        // This checks the class itself, not the stored value, so if EventDomainModel implemented
        // neither interface it would fail the same way for every bundle.
        if (!Parcelable.class.isAssignableFrom(EventDomainModel.class)
                && !Serializable.class.isAssignableFrom(EventDomainModel.class)) {
            throw new UnsupportedOperationException(EventDomainModel.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // Bundle.get yields null both for an absent key and for a stored null, and both cases end
        // in the null check below.
        EventDomainModel eventDomainModel = (EventDomainModel) bundle.get("event");
        if (eventDomainModel == null) {
            throw new IllegalArgumentException("Argument \"event\" is marked as non-null but was passed a null value.");
        }
        // transition_key is optional. A missing key gives null, and Bundle.getString also gives
        // null for a stored null value.
        String transitionKey = bundle.containsKey("transition_key") ? bundle.getString("transition_key") : null;
        // Unlike event, this presence check calls Bundle.containsKey directly instead of the
        // helper.
        if (!bundle.containsKey("main_activity_callbacks")) {
            throw new IllegalArgumentException("Required argument \"main_activity_callbacks\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(MainActivityCallbacks.class)
                && !Serializable.class.isAssignableFrom(MainActivityCallbacks.class)) {
            throw new UnsupportedOperationException(MainActivityCallbacks.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        MainActivityCallbacks mainActivityCallbacks = (MainActivityCallbacks) bundle.get("main_activity_callbacks");
        if (mainActivityCallbacks == null) {
            throw new IllegalArgumentException("Argument \"main_activity_callbacks\" is marked as non-null but was passed a null value.");
        }
        return new JoinEventActivityArgs(eventDomainModel, mainActivityCallbacks, transitionKey);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JoinEventActivityArgs)) {
            return false;
        }
        JoinEventActivityArgs joinEventActivityArgs = (JoinEventActivityArgs) obj;
        if (!Intrinsics.areEqual((Object) this.event, (Object) joinEventActivityArgs.event) || !Intrinsics.areEqual((Object) this.mainActivityCallbacks, (Object) joinEventActivityArgs.mainActivityCallbacks) || !Intrinsics.areEqual((Object) this.transitionKey, (Object) joinEventActivityArgs.transitionKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are combined with multiplier 31, and a null key adds 0. For example, with event
        // hash 2 and callbacks hash 3, this gives (2*31+3)*31 = 2015 plus the key's hash. event
        // and callbacks are dereferenced directly, so they must be non-null, which fromBundle
        // ensures.
        int hashCode = ((this.event.hashCode() * 31) + this.mainActivityCallbacks.hashCode()) * 31;
        String str = this.transitionKey;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        // Produces JoinEventActivityArgs(event=..., mainActivityCallbacks=..., transitionKey=...),
        // with the helper appending the key and the closing parenthesis.
        return CommonUtils.appendWithSeparator(new StringBuilder("JoinEventActivityArgs(event=").append(this.event).append(", mainActivityCallbacks=")
                .append(this.mainActivityCallbacks).append(", transitionKey="), this.transitionKey, ')');
    }
}
