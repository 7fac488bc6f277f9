/*
 * Holds the navigation arguments for the photo screen, a component and an integer photo id, and
 * rebuilds them from a Bundle. fromBundle checks and reads the component first, then the photo id.
 * It throws IllegalArgumentException when either key is absent or the component is null. equals,
 * hashCode and toString work on both fields.
 */
package photo.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quaderel.domain.component.model.ComponentDomainModel;

import java.io.Serializable;

import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoFragmentArgs implements NavArgs {

    public final ComponentDomainModel component;

    public final int photoId;

    /**
     * Takes photoId first and the component second, the reverse of the field order.
     */
    public PhotoFragmentArgs(int photoId, ComponentDomainModel componentDomainModel) {
        this.component = componentDomainModel;
        this.photoId = photoId;
    }

    public static final PhotoFragmentArgs fromBundle(Bundle bundle) {
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", PhotoFragmentArgs.class, "component")) {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        }
        // Run-time check that the component type can live in a Bundle; if it is neither Parcelable
        // nor Serializable, UnsupportedOperationException is raised before reading.
        if (!Parcelable.class.isAssignableFrom(ComponentDomainModel.class) && !Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
            throw new UnsupportedOperationException(ComponentDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        ComponentDomainModel componentDomainModel = (ComponentDomainModel) bundle.get("component");
        if (componentDomainModel == null) {
            throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
        }
        // An int cannot be null, so only the key's presence is checked; without it getInt would
        // quietly return 0 for a missing id.
        if (bundle.containsKey("photo_id")) {
            return new PhotoFragmentArgs(bundle.getInt("photo_id"), componentDomainModel);
        }
        throw new IllegalArgumentException("Required argument \"photo_id\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoFragmentArgs)) {
            return false;
        }
        PhotoFragmentArgs photoFragmentArgs = (PhotoFragmentArgs) obj;
        return Intrinsics.areEqual(this.component, photoFragmentArgs.component) && this.photoId == photoFragmentArgs.photoId;
    }

    @Override
    public final int hashCode() {
        // Multiplies the component hash by 31 and adds photoId, for example component hash 2 and
        // photoId 7 give 62 + 7 = 69.
        return (this.component.hashCode() * 31) + this.photoId;
    }

    @Override
    public final String toString() {
        return NavigationHelpers.appendIntChar(new StringBuilder("PhotoFragmentArgs(component=").append(this.component).append(", photoId="), this.photoId, ')');
    }
}
