/*
 * Wraps one partners component id as a value object whose equality compares only that id; toString
 * passes the id and ')' to NavigationHelpers.appendIntChar after the label.
 */
package app.partners2;

import app.navigation.NavigationHelpers;

public final class ObservePartnerCategoriesInput {
    public final int partnersComponentId;

    public ObservePartnerCategoriesInput(int partnersComponentId) {
        this.partnersComponentId = partnersComponentId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObservePartnerCategoriesInput)) {
            return false;
        }
        if (this.partnersComponentId != ((ObservePartnerCategoriesInput) obj).partnersComponentId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is the id itself, so id 40 hashes to 40, which keeps it consistent with equals.
        return this.partnersComponentId;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ObservePartnerCategoriesDomainBody(partnersComponentId=");
        return NavigationHelpers.appendIntChar(sb, this.partnersComponentId, ')');
    }
}
