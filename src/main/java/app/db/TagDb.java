/*
 * Holds one tag as immutable public fields: an id, a title, a priority and a hex colour string.
 * Title and colour must be non-null. Equality and hashing use all four fields, so tags with the
 * same values are interchangeable as map keys.
 */
package app.db;

import kotlin.jvm.internal.Intrinsics;


public final class TagDb {

    public final int tagId;
    public final String title;
    public final int priority;
    public final String colorHex;

    /**
     * The arguments come in the order id, priority, title, colour, which is not the field order.
     * Because id and priority are both ints, swapping them at a call site still compiles.
     */
    public TagDb(int tagId, int priority, String title, String colorHex) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(colorHex, "colorHex");
        this.tagId = tagId;
        this.title = title;
        this.priority = priority;
        this.colorHex = colorHex;
    }

    @Override
    public boolean equals(Object item) {
        if (this == item) {
            return true;
        } else if (!(item instanceof TagDb)) {
            return false;
        } else {
            TagDb tagDB = (TagDb) item;
            if (this.tagId != tagDB.tagId) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, tagDB.title)) {
                return false;
            } else if (this.priority != tagDB.priority) {
                return false;
            } else {
                // This is reached only when id, title and priority already match.
                return Intrinsics.areEqual(this.colorHex, tagDB.colorHex);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.tagId;
        // The title can be hashed without a null guard because the constructor rejected null.
        result = 31 * result + this.title.hashCode();
        result = 31 * result + this.priority;
        result = 31 * result + this.colorHex.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("TagDB(id=").append(this.tagId).append(", title=").append(this.title).append(", priority=").append(this.priority).append(", colorHex=").append(this.colorHex).append(')').toString();
    }
}
