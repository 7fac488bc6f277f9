/*
 * Holds the two navigation arguments of the exhibitor details screen, an exhibitor id and its
 * component, and rebuilds them from a Bundle. fromBundle checks the keys in a fixed order and
 * throws instead of falling back to defaults. A caller must therefore put both exhibitor_id and a
 * non-null component into the Bundle. equals, hashCode and toString treat the pair as a value.
 */
package app.navigation.exhibitor2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.pelravan.dao.RoomQueryHelpers;
import app.navigation.NavigationHelpers;

import com.quaderel.domain.component.model.ComponentDomainModel;

import java.io.Serializable;

import runtime.Checks;

public final class ExhibitorDetailsFragmentArgs implements NavArgs {

	public final int exhibitorId;
	public final ComponentDomainModel component;

	public ExhibitorDetailsFragmentArgs(int exhibitorId, ComponentDomainModel component) {
		this.exhibitorId = exhibitorId;
		this.component = component;
	}

	public static final ExhibitorDetailsFragmentArgs fromBundle(Bundle bundle) {
		// exhibitor_id is checked first, so a Bundle missing both keys reports exhibitor_id.
		if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", ExhibitorDetailsFragmentArgs.class, "exhibitor_id")) {
			throw new IllegalArgumentException("Required argument \"exhibitor_id\" is missing and does not have an android:defaultValue");
		} else {
			int exhibitorId = bundle.getInt("exhibitor_id");
			if (!bundle.containsKey("component")) {
				throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
			} else if (Parcelable.class.isAssignableFrom(ComponentDomainModel.class) || Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
				ComponentDomainModel component = (ComponentDomainModel) bundle.get("component");
				// A key that is present but holds null is rejected too, so an instance built by
				// fromBundle never has a null component.
				if (component == null) {
					throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
				} else {
					return new ExhibitorDetailsFragmentArgs(exhibitorId, component);
				}
			} else {
				throw new UnsupportedOperationException(ComponentDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
			}
		}
	}

	public boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (object instanceof ExhibitorDetailsFragmentArgs) {
			ExhibitorDetailsFragmentArgs that = (ExhibitorDetailsFragmentArgs) object;
			if (this.exhibitorId != that.exhibitorId) {
				return false;
			} else {
				// The id is compared first, and the component only when the ids match.
				return Checks.areEqual(this.component, that.component);
			}
		} else {
			return false;
		}
	}

	public int hashCode() {
		int result = this.exhibitorId;
		// For example, exhibitorId 7 gives 217 plus the component's hash; the component must not
		// be null here.
		result = 31 * result + this.component.hashCode();
		return result;
	}

	public String toString() {
		return RoomQueryHelpers.appendComponent(new StringBuilder("ExhibitorDetailsFragmentArgs(exhibitorId=").append(this.exhibitorId).append(", component="), this.component, ')');
	}
}
