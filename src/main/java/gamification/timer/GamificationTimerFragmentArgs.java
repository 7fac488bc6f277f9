/*
 * Holds the two required navigation arguments for the gamification timer screen, a user and a
 * component, and rebuilds them from a Bundle. fromBundle checks the user first and the component
 * second, and throws IllegalArgumentException if either key is absent or holds null. A caller
 * therefore gets either a complete object or an exception. equals, hashCode and toString work on
 * both fields, giving the argument object value semantics.
 */
package gamification.timer;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.user.UserDomainModel;

import java.io.Serializable;

import app.pelravan.dao.RoomQueryHelpers;
import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class GamificationTimerFragmentArgs implements NavArgs {

    public final UserDomainModel user;

    public final ComponentDomainModel component;

    /**
     * Takes the component first and the user second, the reverse of the field order, so positional
     * callers must pass them in that order.
     */
    public GamificationTimerFragmentArgs(ComponentDomainModel componentDomainModel, UserDomainModel userDomainModel) {
        this.user = userDomainModel;
        this.component = componentDomainModel;
    }

    public static final GamificationTimerFragmentArgs fromBundle(Bundle bundle) {
        // The user key is looked up through a helper, while the component key below uses plain
        // Bundle.containsKey; both checks run before any value is read.
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", GamificationTimerFragmentArgs.class, "user")) {
            throw new IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue");
        }
        // Both model types are checked at run time for Parcelable or Serializable; if neither
        // holds, UnsupportedOperationException is raised before the bundle is read.
        if (!Parcelable.class.isAssignableFrom(UserDomainModel.class) && !Serializable.class.isAssignableFrom(UserDomainModel.class)) {
            throw new UnsupportedOperationException(UserDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // Bundle.get returns null for a key stored with a null value, which the next check rejects
        // even though the key exists.
        UserDomainModel userDomainModel = (UserDomainModel) bundle.get("user");
        if (userDomainModel == null) {
            throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("component")) {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(ComponentDomainModel.class) && !Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
            throw new UnsupportedOperationException(ComponentDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        ComponentDomainModel componentDomainModel = (ComponentDomainModel) bundle.get("component");
        if (componentDomainModel == null) {
            throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
        }
        return new GamificationTimerFragmentArgs(componentDomainModel, userDomainModel);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GamificationTimerFragmentArgs)) {
            return false;
        }
        GamificationTimerFragmentArgs gamificationTimerFragmentArgs = (GamificationTimerFragmentArgs) obj;
        return Intrinsics.areEqual(this.user, gamificationTimerFragmentArgs.user) && Intrinsics.areEqual(this.component, gamificationTimerFragmentArgs.component);
    }

    @Override
    public final int hashCode() {
        // Adds the component hash to 31 times the user hash, for example user hash 2 and component
        // hash 5 give 5 + 62 = 67. Both fields must be non-null here, as fromBundle guarantees.
        return this.component.hashCode() + (this.user.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Yields text of the form GamificationTimerFragmentArgs(user=..., component=...); the
        // component and the closing ')' are handed to a helper to finish the string.
        return RoomQueryHelpers.appendComponent(new StringBuilder("GamificationTimerFragmentArgs(user=").append(this.user).append(", component="), this.component, ')');
    }
}
