/*
 * Carries the four navigation arguments of the photo gallery screen, a component, a category id, a
 * category name and a JalveTecParcelable of files, and rebuilds them from a Bundle. fromBundle
 * reads the keys in a fixed order and throws at the first one that is missing or null, so a
 * returned object has all four fields read from the bundle. The bundle keys differ from the field
 * names: "audio_visuals_category_id" feeds jalveTecCategoryId, "audio_visuals_category_name" feeds
 * jalveTecCategoryName and "audio_visual_files" feeds audioVisualFiles. equals, hashCode and
 * toString all use the four fields.
 */
package app.privetro;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;
import com.quaderel.app.ui.event.jalvetec.photoviewer.JalveTecParcelable;
import com.quaderel.domain.component.model.ComponentDomainModel;

import java.io.Serializable;
import java.util.Objects;

public final class JalveTecPhotoGalleryFragmentArgs implements NavArgs {
    public final int jalveTecCategoryId;
    public final String jalveTecCategoryName;
    public final ComponentDomainModel component;
    public final JalveTecParcelable audioVisualFiles;

    /**
     * Parameter order is component, id, name, files, which differs from the field declaration
     * order; callers must follow the parameters.
     */
    public JalveTecPhotoGalleryFragmentArgs(ComponentDomainModel componentDomainModel, int jalveTecCategoryId, String jalveTecCategoryName, JalveTecParcelable jalveTecParcelable) {
        this.component = componentDomainModel;
        this.jalveTecCategoryId = jalveTecCategoryId;
        this.jalveTecCategoryName = jalveTecCategoryName;
        this.audioVisualFiles = jalveTecParcelable;
    }

    public static final JalveTecPhotoGalleryFragmentArgs fromBundle(Bundle bundle) {
        // The component is checked first, so a bundle missing several keys reports only the
        // earliest one in this order.
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", JalveTecPhotoGalleryFragmentArgs.class, "component")) {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        }
        // Tests the class rather than the bundle, so its outcome is the same for every call; it
        // guards the cast that follows.
        if (!Parcelable.class.isAssignableFrom(ComponentDomainModel.class)
                && !Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
            throw new UnsupportedOperationException(ComponentDomainModel.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        ComponentDomainModel component = (ComponentDomainModel) bundle.get("component");
        if (component == null) {
            throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
        }
        // containsKey is needed because getInt returns 0 for an absent key, which would pass
        // silently as category id 0.
        if (!bundle.containsKey("audio_visuals_category_id")) {
            throw new IllegalArgumentException("Required argument \"audio_visuals_category_id\" is missing and does not have an android:defaultValue");
        }
        int jalveTecCategoryId = bundle.getInt("audio_visuals_category_id");
        // Two checks are needed here: containsKey catches an absent key, and the null test below
        // catches a key stored with a null value.
        if (!bundle.containsKey("audio_visuals_category_name")) {
            throw new IllegalArgumentException("Required argument \"audio_visuals_category_name\" is missing and does not have an android:defaultValue");
        }
        String jalveTecCategoryName = bundle.getString("audio_visuals_category_name");
        if (jalveTecCategoryName == null) {
            throw new IllegalArgumentException("Argument \"audio_visuals_category_name\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("audio_visual_files")) {
            throw new IllegalArgumentException("Required argument \"audio_visual_files\" is missing and does not have an android:defaultValue");
        }
        // Same class-level check as for the component, done before the files are cast.
        if (!Parcelable.class.isAssignableFrom(JalveTecParcelable.class)
                && !Serializable.class.isAssignableFrom(JalveTecParcelable.class)) {
            throw new UnsupportedOperationException(JalveTecParcelable.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // The cast throws ClassCastException if the key holds an object that is not a
        // JalveTecParcelable.
        JalveTecParcelable audioVisualFiles = (JalveTecParcelable) bundle.get("audio_visual_files");
        if (audioVisualFiles == null) {
            throw new IllegalArgumentException("Argument \"audio_visual_files\" is marked as non-null but was passed a null value.");
        }
        return new JalveTecPhotoGalleryFragmentArgs(component, jalveTecCategoryId, jalveTecCategoryName, audioVisualFiles);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof JalveTecPhotoGalleryFragmentArgs)) {
            return false;
        }
        JalveTecPhotoGalleryFragmentArgs jalveTecPhotoGalleryFragmentArgs = (JalveTecPhotoGalleryFragmentArgs) obj;
        // The id compares with ==, the other fields with Objects.equals; all four must match.
        if (Objects.equals(this.component, jalveTecPhotoGalleryFragmentArgs.component) && this.jalveTecCategoryId == jalveTecPhotoGalleryFragmentArgs.jalveTecCategoryId && Objects.equals(this.jalveTecCategoryName, jalveTecPhotoGalleryFragmentArgs.jalveTecCategoryName) && Objects.equals(this.audioVisualFiles, jalveTecPhotoGalleryFragmentArgs.audioVisualFiles)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order component, id, name, files with multiplier 31: hashes 1,
        // 2, 3 and 4 give ((1 * 31 + 2) * 31 + 3) * 31 + 4 = 31810. Int overflow wraps silently.
        return (((((this.component.hashCode() * 31) + this.jalveTecCategoryId) * 31) + this.jalveTecCategoryName.hashCode()) * 31) + this.audioVisualFiles.hashCode();
    }

    @Override
    public String toString() {
        return "JalveTecPhotoGalleryFragmentArgs(component=" + this.component + ", jalveTecCategoryId=" + this.jalveTecCategoryId + ", jalveTecCategoryName=" + this.jalveTecCategoryName + ", audioVisualFiles=" + this.audioVisualFiles + ')';
    }
}
