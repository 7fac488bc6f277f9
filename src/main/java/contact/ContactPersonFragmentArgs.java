/*
 * Holds the two arguments a contact-person screen receives through navigation: the person and the
 * toolbar title. fromBundle reads both from a Bundle and rejects a missing key, a null value, or a
 * person value that is neither Parcelable nor Serializable. equals, hashCode and toString give the
 * pair value semantics.
 */
package contact;

import app.navigation.NavigationHelpers;
import app.ui.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quaderel.domain.common.IPerson;

import java.io.Serializable;

public final class ContactPersonFragmentArgs implements NavArgs {
    public final IPerson contactPerson;
    public final String toolbarTitle;

    /**
     * The constructor does not check for null. Only fromBundle enforces that both fields are
     * non-null.
     */
    public ContactPersonFragmentArgs(IPerson contactPerson, String toolbarTitle) {
        this.contactPerson = contactPerson;
        this.toolbarTitle = toolbarTitle;
    }

    public static final ContactPersonFragmentArgs fromBundle(Bundle bundle) {
        IPerson contactPerson;
        String toolbarTitle;
        // Key presence is checked through a helper that is given this class and the key, before
        // the value is read.
        if (NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", ContactPersonFragmentArgs.class, "contact_person")) {
            Object value = bundle.get("contact_person");
            // A null value passes this type check on purpose, so it reaches the explicit null
            // check below and gets the non-null error message instead of the unsupported-type one.
            if (value == null || value instanceof Parcelable || value instanceof Serializable) {
                contactPerson = (IPerson) value;
                if (contactPerson == null) {
                    throw new IllegalArgumentException("Argument \"contact_person\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(IPerson.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"contact_person\" is missing and does not have an android:defaultValue");
        }
        // A missing toolbar_title key and a key present with a null value raise different
        // messages. Both are fatal.
        if (bundle.containsKey("toolbar_title")) {
            toolbarTitle = bundle.getString("toolbar_title");
            if (toolbarTitle == null) {
                throw new IllegalArgumentException("Argument \"toolbar_title\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"toolbar_title\" is missing and does not have an android:defaultValue");
        }
        return new ContactPersonFragmentArgs(contactPerson, toolbarTitle);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactPersonFragmentArgs)) {
            return false;
        }
        ContactPersonFragmentArgs other = (ContactPersonFragmentArgs) obj;
        if (!Intrinsics.areEqual(this.contactPerson, other.contactPerson)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toolbarTitle, other.toolbarTitle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null, since hashCode is called on each. The result combines them
        // as person hash times 31 plus title hash.
        return (this.contactPerson.hashCode() * 31) + this.toolbarTitle.hashCode();
    }

    @Override
    public final String toString() {
        return CommonUtils.appendWithSeparator(new StringBuilder("ContactPersonFragmentArgs(contactPerson=").append(this.contactPerson).append(", toolbarTitle="), this.toolbarTitle, ')');
    }
}
