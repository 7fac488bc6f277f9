/*
 * Describes the navigation from the login screen to the registration screen, carrying the source
 * view tag and an event id. getArguments writes the tag under source_view_tag and the id under
 * event_id. equals, hashCode and toString use both fields.
 */
package app.navigation.authorize;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;
import com.quaderel.app.firebase.analytics.ViewTag;
import com.quaderel.viamedica.R;

import java.io.Serializable;

public final class ActionLoginFragmentToRegisterFragment implements NavDirections {
    public final ViewTag sourceViewTag;
    public final int eventId;

    /**
     * Note the parameter order: eventId comes first here, while the fields and toString list the
     * tag first.
     */
    public ActionLoginFragmentToRegisterFragment(int eventId, ViewTag sourceViewTag) {
        this.sourceViewTag = sourceViewTag;
        this.eventId = eventId;
    }

    @Override
    public final int getActionId() {
        return R.id.action_loginFragment_to_registerFragment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActionLoginFragmentToRegisterFragment)) {
            return false;
        } else {

            return Intrinsics.areEqual(this.sourceViewTag, ((ActionLoginFragmentToRegisterFragment)other).sourceViewTag) && this.eventId == ((ActionLoginFragmentToRegisterFragment)other).eventId;

        }
    }

    @Override
    public final int hashCode() {
        int tagHash = this.sourceViewTag == null ? 0 : this.sourceViewTag.hashCode();
        // For example, a null tag with eventId 7 gives 0 * 31 + 7 = 7. The int arithmetic wraps on
        // overflow instead of failing.
        return tagHash * 31 + this.eventId;
    }

    @Override
    public final String toString() {

        StringBuilder builder = new StringBuilder("ActionLoginFragmentToRegisterFragment(sourceViewTag=");
        builder.append(this.sourceViewTag);

        builder.append(", eventId=");

        builder.append(this.eventId);

        builder.append(')');
        return builder.toString();
    }

    @Override
    public Bundle getArguments() {

        // ViewTag's type decides how the tag is stored: Parcelable first, Serializable otherwise,
        // and UnsupportedOperationException if it is neither.
        boolean isParcelable = Parcelable.class.isAssignableFrom(ViewTag.class);
        Bundle result = new Bundle();
        if (isParcelable) {
            result.putParcelable("source_view_tag", (Parcelable)this.sourceViewTag);
        } else {
            if (!Serializable.class.isAssignableFrom(ViewTag.class)) {
                throw new UnsupportedOperationException(ViewTag.class.getName() + " must implement " + "Parcelable or Serializable or must be an Enum.");
            }

            result.putSerializable("source_view_tag", (Serializable) (Object) this.sourceViewTag);
        }

        // Written on every call, so a bundle from this direction always contains event_id.
        result.putInt("event_id", this.eventId);
        return result;
    }

}
