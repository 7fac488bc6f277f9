/*
 * Schedule list entry for a section header, identified entirely by its non-null title string.
 */
package app.myschedule.action;

import app.ui.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SectionItem extends ScheduleItem {
    public final String title;

    public SectionItem(String str) {
        Intrinsics.checkNotNullParameter(str, "title");
        this.title = str;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SectionItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.title, ((SectionItem) other).title);
    }

    public int hashCode() {
        // Equal titles give equal items and equal hashes, so two headers with the same text are
        // indistinguishable.
        return this.title.hashCode();
    }

    public String toString() {
        return CommonUtils.appendWithSeparator(new StringBuilder("Section(title="), this.title, ')');
    }
}
