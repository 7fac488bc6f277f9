/*
 * Schedule effect naming the caller and callee of a video call by user UUID strings; both are
 * required, and together they define equality.
 */
package app.myschedule.action;

import app.ui.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class StartVideoCallEffect extends ScheduleEffect {
    public final String fromUserUuid;
    public final String toUserUuid;

    public StartVideoCallEffect(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "fromUserUuid");
        Intrinsics.checkNotNullParameter(str2, "toUserUuid");
        this.fromUserUuid = str;
        this.toUserUuid = str2;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StartVideoCallEffect)) {
            return false;
        }
        StartVideoCallEffect startVideoCallEffect = (StartVideoCallEffect) other;
        return Intrinsics.areEqual(this.fromUserUuid, startVideoCallEffect.fromUserUuid) && Intrinsics.areEqual(this.toUserUuid, startVideoCallEffect.toUserUuid);
    }

    public int hashCode() {
        // Caller hash times 31 plus callee hash, so order matters: caller hash 1 and callee hash 2
        // give 33, while the swapped pair gives 63.
        return this.toUserUuid.hashCode() + (this.fromUserUuid.hashCode() * 31);
    }

    public String toString() {
        StringBuilder sbAppend = new StringBuilder("StartVideoCall(fromUserUuid=").append(this.fromUserUuid).append(", toUserUuid=");
        return CommonUtils.appendWithSeparator(sbAppend, this.toUserUuid, ')');
    }
}
