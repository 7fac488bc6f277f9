/*
 * Wraps a single componentId int as an immutable value whose equality, hash and text depend only
 * on that field.
 */
package app.tormetor;

import app.navigation.NavigationHelpers;

public final class ObserveTormeTorFormsDomainBody {
    public final int componentId;

    public ObserveTormeTorFormsDomainBody(int componentId) {
        this.componentId = componentId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObserveTormeTorFormsDomainBody)) {
            return false;
        }
        if (this.componentId != ((ObserveTormeTorFormsDomainBody) obj).componentId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Integer.hashCode returns the int itself, so componentId 42 hashes to 42.
        return Integer.hashCode(this.componentId);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ObserveTormeTorFormsDomainBody(componentId=");
        return NavigationHelpers.appendIntChar(sb2, this.componentId, ')');
    }
}
