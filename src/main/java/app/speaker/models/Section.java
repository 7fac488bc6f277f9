/*
 * List entry of type 0 that carries a non-null title; equality and hashing use only the title.
 */
package app.speaker.models;

import kotlin.jvm.internal.Intrinsics;

public final class Section extends ListItem {
    public final String title;

    public Section(String title) {
        // Type 0 marks a section entry, distinct from the 1 used by Speaker.
        super(0);
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof Section)) {
            return false;
        } else {
            Section other = (Section)object;
            return Intrinsics.areEqual(this.title, other.title);
        }
    }

    public int hashCode() {
        return this.title.hashCode();
    }

    public String toString() {
        return "Section(title=" + this.title + ")";
    }
}
