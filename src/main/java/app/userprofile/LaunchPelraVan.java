/*
 * Event holding a list of components, compared and hashed by the list's contents through List
 * equals and hashCode.
 */
package app.userprofile;

import java.util.List;

import app.navigation.NavigationHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class LaunchPelraVan extends BookingOnBoardingDialogFragmentTag {

    public final List components;

    public LaunchPelraVan(List list) {
        // Rejects null. The list is stored by reference, so later changes to it change this
        // event's equality and hash.
        Intrinsics.checkNotNullParameter(list, "components");
        this.components = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LaunchPelraVan)) {
            return false;
        }
        return Intrinsics.areEqual(this.components, ((LaunchPelraVan) obj).components);
    }

    @Override
    public final int hashCode() {
        return this.components.hashCode();
    }

    @Override
    public final String toString() {
        return NavigationHelpers.appendObjectChar(new StringBuilder("LaunchPelraVan(components="), this.components, ')');
    }
}
