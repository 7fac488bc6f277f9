/*
 * Navigation request carrying a component and a location on its interactive map. It has value
 * semantics, so two requests with equal fields compare and hash alike.
 */
package app.navigation.exhibitor2;

import com.quaderel.domain.component.model.ComponentDomainModel;

import interactivemap.InteractiveMapLocationModel;
import app.register.nav.NavigationAction;

import runtime.Checks;

public final class NavigateToInteractiveMapAction extends NavigationAction {

	public final ComponentDomainModel component;
	public final InteractiveMapLocationModel interactiveMapLocation;

	public NavigateToInteractiveMapAction(ComponentDomainModel component, InteractiveMapLocationModel interactiveMapLocation) {
		super();
		// Both fields are checked here, and hashCode calls methods on both of them without a null
		// check.
		Checks.checkNotNullParameter(component, "component");
		Checks.checkNotNullParameter(interactiveMapLocation, "interactiveMapLocation");
		this.component = component;
		this.interactiveMapLocation = interactiveMapLocation;
	}

	public String toString() {
		return "NavigateToInteractiveMap(component=" +
				this.component +
				", interactiveMapLocation=" +
				this.interactiveMapLocation +
				")";
	}

	public int hashCode() {
		// For example, a component hash of 2 and a location hash of 5 give 31 * 2 + 5 = 67.
		int result = this.component.hashCode();
		result = 31 * result + this.interactiveMapLocation.hashCode();
		return result;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof NavigateToInteractiveMapAction)) {
			return false;
		} else {
			NavigateToInteractiveMapAction that = (NavigateToInteractiveMapAction) other;
			// The component is compared first; the location is compared only when the components
			// are equal.
			if (!Checks.areEqual(this.component, that.component)) {
				return false;
			} else {
				return Checks.areEqual(this.interactiveMapLocation, that.interactiveMapLocation);
			}
		}
	}
}
