/*
 * A chat list entry holding a timestamp string, checked non-null at construction. Equality and
 * hash use only that string, so two entries with the same text match even if they belong to
 * different messages. toString is built through CommonUtils.appendWithSeparator.
 */
package app.inbox.chat;

import app.ui.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TimestampItem extends ChatItem {
    public final String timestamp;
    public TimestampItem(String timestamp) {
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        this.timestamp = timestamp;
    }
    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof TimestampItem)) return false;
        TimestampItem timestampItem = (TimestampItem) object;
        return Intrinsics.areEqual(this.timestamp, timestampItem.timestamp);
    }
    @Override
    public final int hashCode() {
        return this.timestamp.hashCode();
    }
    @Override
    public final String toString() {
        return CommonUtils.appendWithSeparator(new StringBuilder("Timestamp(timestamp="), this.timestamp, ')');
    }
}
