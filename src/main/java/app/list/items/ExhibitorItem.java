/*
 * List row wrapping one exhibitor, created with view type 1 so a list can tell it apart from rows
 * of type 0 and 2. Equality, hash and text form all follow the wrapped exhibitor model.
 */
package app.list.items;

import core.CoreUtils;
import app.exhibitor.items.ExhibitorDomainModel;

public final class ExhibitorItem extends ListItem {

    public final ExhibitorDomainModel exhibitor;

    /**
     * Two rows for equal bravano compare equal, which matters for any list diffing that uses
     * equals.
     */
    public ExhibitorItem(ExhibitorDomainModel exhibitorDomainModel) {
        super(1);
        // Rejecting a null exhibitor here is what lets hashCode call exhibitor.hashCode() without
        // a test.
        CoreUtils.checkNotNullParameter(exhibitorDomainModel, "exhibitor");
        this.exhibitor = exhibitorDomainModel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExhibitorItem)) {
            return false;
        }
        ExhibitorItem exhibitorItem = (ExhibitorItem) obj;
        return CoreUtils.areEqual(this.exhibitor, exhibitorItem.exhibitor);
    }

    @Override
    public final int hashCode() {
        return this.exhibitor.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ExhibitorItem(exhibitor=");
        sb2.append(this.exhibitor);
        sb2.append(')');
        return sb2.toString();
    }
}
