/*
 * A ThreadDetail variant that wraps a timestamp string; its equality, hash and text form use only
 * that string.
 */
package app.inbox;

import app.ui.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class Timestamp extends ThreadDetail {
    public final String timestamp;

    public Timestamp(String str) {
        super();
        // Null is refused at construction, so hashCode and equals can use the string directly; the
        // string is stored as given and is not parsed here.
        Intrinsics.checkNotNullParameter(str, "timestamp");
        this.timestamp = str;
    }

    @Override
    public final int hashCode() {
        return this.timestamp.hashCode();
    }

    @Override
    public final String toString() {
        return CommonUtils.appendWithSeparator(new StringBuilder().append("Timestamp(timestamp="), this.timestamp, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Timestamp) || !Intrinsics.areEqual((Object) this.timestamp, (Object) ((Timestamp) obj).timestamp)) {
            return false;
        }
        return true;
    }
}
