/*
 * A list entry holding a section title, equal to another SectionItem exactly when the titles are
 * equal.
 */
package app.ui.eventlist;

import kotlin.jvm.internal.Intrinsics;
import app.ui.util.CommonUtils;

public final class SectionItem extends EventListItem {
    public final String title;

    /**
     * hashCode calls title.hashCode(), so a SectionItem can only be hashed when built with a
     * non-null title.
     */
    public SectionItem(String str) {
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
        return Intrinsics.areEqual(this.title, ((SectionItem) obj).title);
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
