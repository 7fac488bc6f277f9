/*
 * List row for a section title, created with view type 0. Two rows are equal when their titles are
 * equal.
 */
package app.list.items;

import core.CoreUtils;
import strings.StringSuffix;

public final class SectionItem extends ListItem {

    public final String title;

    /**
     * The title is taken without a null check, but hashCode calls title.hashCode(), so hashing
     * requires a non-null title.
     */
    public SectionItem(String title) {
        super(0);
        this.title = title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SectionItem)) {
            return false;
        }
        SectionItem sectionItem = (SectionItem) obj;
        return CoreUtils.areEqual(this.title, sectionItem.title);
    }

    @Override
    public final int hashCode() {
        return this.title.hashCode();
    }

    @Override
    public final String toString() {
        return StringSuffix.finishWithString(new StringBuilder("SectionItem(title="), this.title, ')');
    }
}
