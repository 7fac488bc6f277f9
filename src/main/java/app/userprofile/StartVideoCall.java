/*
 * Event holding the caller and callee user UUIDs, compared by value on both strings.
 */
package app.userprofile;

import app.ui.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class StartVideoCall extends BookingOnBoardingDialogFragmentTag {

    /**
     * Neither UUID is null-checked, but hashCode calls hashCode on both, so both must be non-null.
     */
    public final String fromUserUuid;

    public final String toUserUuid;

    public StartVideoCall(String str, String str2) {
        this.fromUserUuid = str;
        this.toUserUuid = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartVideoCall)) {
            return false;
        }
        StartVideoCall startVideoCall = (StartVideoCall) obj;
        return Intrinsics.areEqual(this.fromUserUuid, startVideoCall.fromUserUuid) && Intrinsics.areEqual(this.toUserUuid, startVideoCall.toUserUuid);
    }

    @Override
    public final int hashCode() {
        // Same as fromUserUuid.hashCode()*31 + toUserUuid.hashCode(); for example, hashes 2 and 3
        // give 2*31+3 = 65.
        return this.toUserUuid.hashCode() + (this.fromUserUuid.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return CommonUtils.appendWithSeparator(new StringBuilder("StartVideoCall(fromUserUuid=").append(this.fromUserUuid).append(", toUserUuid="), this.toUserUuid, ')');
    }
}
