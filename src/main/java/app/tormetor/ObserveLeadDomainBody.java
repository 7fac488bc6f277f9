/*
 * Immutable pair of a user UUID string and a componentId with value equality. Here the string
 * leads in equals, hashCode and toString.
 */
package app.tormetor;

import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class ObserveLeadDomainBody {
    public final int componentId;
    public final String userUuid;

    public ObserveLeadDomainBody(String userUuid, int componentId) {
        // A null userUuid is rejected here, so hashCode can call userUuid.hashCode() directly.
        Intrinsics.checkNotNullParameter(userUuid, "userUuid");
        this.userUuid = userUuid;
        this.componentId = componentId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObserveLeadDomainBody)) {
            return false;
        }
        ObserveLeadDomainBody observeLeadDomainBody = (ObserveLeadDomainBody) obj;
        if (!Intrinsics.areEqual(this.userUuid, observeLeadDomainBody.userUuid)) {
            return false;
        }
        if (this.componentId != observeLeadDomainBody.componentId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The String hash of userUuid is multiplied by 31 and componentId is added. Equal text
        // therefore hashes alike even when the String instances differ.
        return Integer.hashCode(this.componentId) + (this.userUuid.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ObserveLeadDomainBody(userUuid=");
        sb2.append(this.userUuid);
        sb2.append(", componentId=");
        return NavigationHelpers.appendIntChar(sb2, this.componentId, ')');
    }
}
