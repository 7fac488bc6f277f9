/*
 * Reads and holds the three arguments of the category screen: a component model, a category id and
 * a category name. fromBundle checks the keys in a fixed order (component, then id, then name),
 * and the first one that is missing or null decides the exception. The resulting object compares
 * and hashes by all three values.
 */
package app.welvavio;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;
import app.ui.util.CommonUtils;
import com.quaderel.domain.component.model.ComponentDomainModel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class JalveTecCategoryFragmentArgs implements NavArgs {
    public final ComponentDomainModel component;
    public final int jalveTecCategoryId;
    public final String jalveTecCategoryName;

    /**
     * The constructor checks nothing, yet hashCode dereferences component and
     * jalveTecCategoryName, so both must be non-null, as fromBundle ensures.
     */
    public JalveTecCategoryFragmentArgs(ComponentDomainModel component2, int jalveTecCategoryId2, String jalveTecCategoryName2) {
        this.component = component2;
        this.jalveTecCategoryId = jalveTecCategoryId2;
        this.jalveTecCategoryName = jalveTecCategoryName2;
    }

    /**
     * The field names differ from the Bundle keys: jalveTecCategoryId and jalveTecCategoryName are
     * read from audio_visuals_category_id and audio_visuals_category_name.
     */
    public static final JalveTecCategoryFragmentArgs fromBundle(Bundle bundle) {
        ComponentDomainModel componentDomainModel;
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", JalveTecCategoryFragmentArgs.class, "component")) {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(ComponentDomainModel.class) || Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
            Object parcelable = bundle.get("component");
            // A key that exists but maps to null is rejected separately from a missing key.
            if (parcelable != null) {
                componentDomainModel = (ComponentDomainModel) parcelable;
            } else {
                throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new UnsupportedOperationException(ComponentDomainModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        if (!bundle.containsKey("audio_visuals_category_id")) {
            throw new IllegalArgumentException("Required argument \"audio_visuals_category_id\" is missing and does not have an android:defaultValue");
        } else if (bundle.containsKey("audio_visuals_category_name")) {
            String string = bundle.getString("audio_visuals_category_name");
            if (string != null) {
                // getInt is reliable here because the id key was checked above; without that
                // check, a missing id would silently become 0.
                return new JalveTecCategoryFragmentArgs(componentDomainModel, bundle.getInt("audio_visuals_category_id"), string);
            }
            throw new IllegalArgumentException("Argument \"audio_visuals_category_name\" is marked as non-null but was passed a null value.");
        } else {
            throw new IllegalArgumentException("Required argument \"audio_visuals_category_name\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public int hashCode() {
        // Example: a component hash of 2, id 7 and a name hash of 5 give (2 * 31 + 7) * 31 + 5 =
        // 2144.
        return ((this.component.hashCode() * 31 + this.jalveTecCategoryId) * 31) + this.jalveTecCategoryName.hashCode();
    }

    @Override
    public String toString() {
        return CommonUtils.appendWithSeparator(new StringBuilder("JalveTecCategoryFragmentArgs(component=").append(this.component).append(", jalveTecCategoryId=").append(this.jalveTecCategoryId).append(", jalveTecCategoryName="), this.jalveTecCategoryName, ')');
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JalveTecCategoryFragmentArgs)) {
            return false;
        }
        JalveTecCategoryFragmentArgs jalveTecCategoryFragmentArgs = (JalveTecCategoryFragmentArgs) other;
        if (!Intrinsics.areEqual(this.component, jalveTecCategoryFragmentArgs.component)) {
            return false;
        }
        if (this.jalveTecCategoryId != jalveTecCategoryFragmentArgs.jalveTecCategoryId) {
            return false;
        }
        if (Intrinsics.areEqual(this.jalveTecCategoryName, jalveTecCategoryFragmentArgs.jalveTecCategoryName)) {
            return true;
        }
        return false;
    }
}
