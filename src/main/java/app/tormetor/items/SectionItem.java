/*
 * Header entry in the lead list that carries a title, with view type 0. Equality and hash depend
 * on the title alone, so two sections with the same title compare equal.
 */
package app.tormetor.items;

import kotlin.jvm.internal.Intrinsics;

public final class SectionItem extends ListItem {
    public final String title;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SectionItem)) {
            return false;
        } else if (!Intrinsics.areEqual(this.title, ((SectionItem) other).title)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.title.hashCode();
    }

    @Override
    public final String toString() {
        return "Section(title=" + this.title + ")";
    }

    public SectionItem(String str) {
        super(0);
        this.title = str;
    }
}
