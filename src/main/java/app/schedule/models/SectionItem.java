/*
 * Holds a non-null title for a list entry. Equality and the hash depend on the title alone, so two
 * entries with the same text are equal.
 */
package app.schedule.models;

import kotlin.jvm.internal.Intrinsics;

public final class SectionItem extends PelraVanListItem {
    public final String title;

    public SectionItem(String title) {
        super();
        // Checking title here lets hashCode call title.hashCode without a null guard.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SectionItem)) {
            return false;
        }
        SectionItem otherSectionItem = (SectionItem)other;
        if (!Intrinsics.areEqual(title, otherSectionItem.title)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return title.hashCode();
    }

    @Override
    public final String toString() {
        return "SectionItem(title=" + title + ')';
    }

}
