/*
 * Navigation arguments for the gamification friend dialog: event colours, the user being shown,
 * and whether that user is already a friend. fromBundle reads the keys event_colors, user and
 * is_friend in that order. It throws on the first key that is missing, null or of a type that
 * cannot be stored in a Bundle. equals, hashCode and toString compare, hash and print all three
 * fields.
 */
package gamification;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;

import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.domain.user.UserDomainModel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class FriendDialogArgs implements NavArgs {

    public final EventColorsDomainModel eventColors;
    public final UserDomainModel user;
    public final boolean isFriend;

    public FriendDialogArgs(EventColorsDomainModel eventColors, UserDomainModel user, boolean isFriend) {
        this.eventColors = eventColors;
        this.user = user;
        this.isFriend = isFriend;
    }

    /**
     * The two object arguments each pass a key check, a Parcelable/Serializable check on the
     * declared class and a null check. The boolean only needs its key to be present.
     */
    public static final FriendDialogArgs fromBundle(Bundle bundle) {
        FriendDialogArgs friendDialogArgs;
        if (NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", FriendDialogArgs.class, "event_colors")) {
            if (Parcelable.class.isAssignableFrom(EventColorsDomainModel.class) || Serializable.class.isAssignableFrom(EventColorsDomainModel.class)) {
                EventColorsDomainModel eventColorsDomainModel = (EventColorsDomainModel) bundle.get("event_colors");
                if (eventColorsDomainModel == null) {
                    throw new IllegalArgumentException("Argument \"event_colors\" is marked as non-null but was passed a null value.");
                }
                if (bundle.containsKey("user")) {
                    if (Parcelable.class.isAssignableFrom(UserDomainModel.class) || Serializable.class.isAssignableFrom(UserDomainModel.class)) {
                        UserDomainModel userDomainModel = (UserDomainModel) bundle.get("user");
                        if (userDomainModel == null) {
                            throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
                        }
                        if (bundle.containsKey("is_friend")) {
                            // getBoolean runs only after containsKey succeeds, so its false
                            // default for an absent key can never stand in for a missing argument.
                            friendDialogArgs = new FriendDialogArgs(eventColorsDomainModel, userDomainModel, bundle.getBoolean("is_friend"));
                            return friendDialogArgs;
                        }
                        throw new IllegalArgumentException("Required argument \"is_friend\" is missing and does not have an android:defaultValue");
                    }
                    throw new UnsupportedOperationException(UserDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                throw new IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue");
            }
            throw new UnsupportedOperationException(EventColorsDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        throw new IllegalArgumentException("Required argument \"event_colors\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FriendDialogArgs)) {
            return false;
        }
        FriendDialogArgs friendDialogArgs = (FriendDialogArgs) obj;
        // Fields are compared in declaration order and the first mismatch returns false; isFriend
        // is compared last, with ==.
        if (!Intrinsics.areEqual(this.eventColors, friendDialogArgs.eventColors)) {
            return false;
        }
        if (Intrinsics.areEqual(this.user, friendDialogArgs.user)) {
            return this.isFriend == friendDialogArgs.isFriend;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The boolean adds 1 or 0. For example, a colour hash of 2 and a user hash of 5 give (2*31
        // + 5)*31 = 2077, which becomes 2078 when isFriend is true.
        int hashCode = ((this.eventColors.hashCode() * 31) + this.user.hashCode()) * 31;
        boolean z = this.isFriend;
        int i = z ? 1 : 0;
        return hashCode + i;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("GamificationFriendDialogFragmentArgs(eventColors=");
        builder.append(this.eventColors);
        builder.append(", user=");
        builder.append(this.user);
        builder.append(", isFriend=");
        // The string is finished through NavigationHelpers, which receives the flag and the
        // closing parenthesis along with the builder.
        return NavigationHelpers.appendBooleanChar(builder, this.isFriend, ')');
    }
}
