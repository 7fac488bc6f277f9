/*
 * Immutable pair of ints, order and formId, that compares, hashes and prints by value, so two
 * bodies built from the same numbers count as equal and share a hash.
 */
package app.tormetor;

import app.navigation.NavigationHelpers;

public final class AddNewFieldToLeadFormDomainBody {
    public final int order;
    public final int formId;

    public AddNewFieldToLeadFormDomainBody(int order, int formId) {
        this.order = order;
        this.formId = formId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddNewFieldToLeadFormDomainBody)) {
            return false;
        }
        AddNewFieldToLeadFormDomainBody addNewFieldToLeadFormDomainBody = (AddNewFieldToLeadFormDomainBody) obj;
        if (this.order != addNewFieldToLeadFormDomainBody.order) {
            return false;
        }
        if (this.formId != addNewFieldToLeadFormDomainBody.formId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds order first, then formId. Order 2 and formId 5 give 2*31+5 = 67, while order 5 and
        // formId 2 give 157, so swapped values usually hash apart.
        return Integer.hashCode(this.formId) + (Integer.hashCode(this.order) * 31);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("AddNewFieldToLeadFormDomainBody(order=");
        sb2.append(this.order);
        sb2.append(", formId=");
        return NavigationHelpers.appendIntChar(sb2, this.formId, ')');
    }
}
