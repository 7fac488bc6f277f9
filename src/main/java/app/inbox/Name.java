/*
 * A ThreadDetail variant that carries a display name which, unlike the message variant, may be
 * null; equality, hash and toString depend only on that name.
 */
package app.inbox;

import app.ui.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class Name extends ThreadDetail {
    public final String name;

    public Name(String str) {
        super();
        this.name = str;
    }

    @Override
    public final int hashCode() {
        // A null name hashes to 0, which stays consistent with equals, since areEqual treats two
        // null names as equal.
        String str = this.name;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public final String toString() {
        return CommonUtils.appendWithSeparator(new StringBuilder().append("Name(name="), this.name, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Name) || !Intrinsics.areEqual((Object) this.name, (Object) ((Name) obj).name)) {
            return false;
        }
        return true;
    }
}
