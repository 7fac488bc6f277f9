/*
 * Immutable state requesting a video call from one user id to another; both ids are required, and
 * equality compares them in order.
 */
package navigation;

import kotlin.jvm.internal.Intrinsics;

import app.ui.util.CommonUtils;

public final class StartVideoCallState extends PelraVanState {

    public final String fromUserUuid;

    public final String toUserUuid;

    public StartVideoCallState(String fromUserUuid, String toUserUuid) {
        Intrinsics.checkNotNullParameter(fromUserUuid, "fromUserUuid");
        Intrinsics.checkNotNullParameter(toUserUuid, "toUserUuid");
        this.fromUserUuid = fromUserUuid;
        this.toUserUuid = toUserUuid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartVideoCallState)) {
            return false;
        }
        return Intrinsics.areEqual(this.fromUserUuid, ((StartVideoCallState) obj).fromUserUuid) && Intrinsics.areEqual(this.toUserUuid, ((StartVideoCallState) obj).toUserUuid);
    }

    @Override
    public final int hashCode() {
        // Computed as to + 31 * from, so swapping the two ids usually changes the hash; for
        // example, from hash 1 and to hash 2 give 33, and swapped they give 63.
        return this.toUserUuid.hashCode() + (this.fromUserUuid.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("StartVideoCall(fromUserUuid=");
        sb2.append(this.fromUserUuid);
        sb2.append(", toUserUuid=");
        // The helper receives the prefix, the recipient id and the closing parenthesis character.
        return CommonUtils.appendWithSeparator(sb2, this.toUserUuid, ')');
    }
}
