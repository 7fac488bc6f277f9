/*
 * Header row of view type 0 carrying a title. equals compares titles with Objects.equals, so two
 * null titles match; hashCode calls the title's hashCode directly, so it expects a title to be
 * set.
 */
package app.exhibitor.items;

import java.util.Objects;

public final class SectionItem extends BaseItem {
    public final String title;

    public SectionItem(String title) {
        super(0);
        this.title = title;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SectionItem)) return false;

        SectionItem that = (SectionItem) o;

        if (!Objects.equals(title, that.title)) return false;

        return true;
    }

    @Override public int hashCode() {
        return title.hashCode();
    }

    @Override public String toString() {
        return "SectionItem(" + "title=" + title + ")";
    }
}
