/*
 * Carries the one required navigation argument, an IPerson under the key "person", to the avatar
 * dialog. fromBundle is the read path: it checks the key, checks that IPerson can travel in a
 * Bundle, reads and null-checks the value, and wraps it. equals, hashCode and toString give the
 * wrapper value semantics over that person.
 */
package app.ui.avatar;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;

import com.quaderel.domain.common.IPerson;

import java.io.Serializable;

public final class AvatarDialogFragmentArgs implements NavArgs {
    public final IPerson person;

    public AvatarDialogFragmentArgs(IPerson person) {
        this.person = person;
    }

    /**
     * Checks run in order. A missing "person" key throws IllegalArgumentException. Next, if
     * IPerson extends neither Parcelable nor Serializable, UnsupportedOperationException is thrown
     * without reading the bundle. Last, a stored null throws IllegalArgumentException. The type
     * test is on the IPerson interface itself, so it gives the same answer on every call.
     */
    public static final AvatarDialogFragmentArgs fromBundle(Bundle bundle) {
        IPerson person;
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", AvatarDialogFragmentArgs.class, "person")) {
            throw new IllegalArgumentException("Required argument \"person\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(IPerson.class) || Serializable.class.isAssignableFrom(IPerson.class)) {
            person = (IPerson) bundle.get("person");
            if (person == null) {
                throw new IllegalArgumentException("Argument \"person\" is marked as non-null but was passed a null value.");
            }
            return new AvatarDialogFragmentArgs(person);
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(IPerson.class.getName());
            sb.append(" must implement Parcelable or Serializable or must be an Enum.");
            throw new UnsupportedOperationException(sb.toString());
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvatarDialogFragmentArgs)) {
            return false;
        }
        AvatarDialogFragmentArgs avatarDialogFragmentArgs = (AvatarDialogFragmentArgs) obj;
        IPerson iPerson = this.person;
        // Two args with null persons count as equal; otherwise IPerson.equals decides.
        if (iPerson == null ? avatarDialogFragmentArgs.person == null : iPerson.equals(avatarDialogFragmentArgs.person)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.person.hashCode();
    }

    @Override
    public final String toString() {
        return "AvatarDialogFragmentArgs(person=" + this.person + ")";
    }
}
