/*
 * List row of kind 0 that carries a section title, equal to another only by title.
 */
package app.agenda2;

import app.ui.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SectionItem extends AgendaListItem {
    public final String title;

    public SectionItem(String str) {
        // The title must be non-null: this check is what lets hashCode call title.hashCode
        // directly.
        super(0);
        Intrinsics.checkNotNullParameter(str, "title");
        this.title = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SectionItem)) {
            return false;
        }
        // Two sections with the same title are equal, so a list with repeated titles holds equal
        // rows.
        if (!Intrinsics.areEqual(this.title, ((SectionItem) obj).title)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.title.hashCode();
    }

    @Override
    public final String toString() {
        return CommonUtils.appendWithSeparator(new StringBuilder("SectionItem(title="), this.title, ')');
    }
}
