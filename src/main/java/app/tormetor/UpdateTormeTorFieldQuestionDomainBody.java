/*
 * Immutable pair of a databaseId int and a String value that compares, hashes and prints by value.
 */
package app.tormetor;

import app.navigation.NavigationHelpers;
import app.ui.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateTormeTorFieldQuestionDomainBody {
    public final int databaseId;
    public final String value;

    public UpdateTormeTorFieldQuestionDomainBody(int databaseId, String value) {
        this.databaseId = databaseId;
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateTormeTorFieldQuestionDomainBody)) {
            return false;
        }
        UpdateTormeTorFieldQuestionDomainBody updateTormeTorFieldQuestionDomainBody = (UpdateTormeTorFieldQuestionDomainBody) obj;
        // The int is compared before the string, so a different databaseId ends the check at once.
        if (this.databaseId != updateTormeTorFieldQuestionDomainBody.databaseId) {
            return false;
        }
        // Intrinsics.areEqual matches strings by content rather than by reference.
        if (!Intrinsics.areEqual(this.value, updateTormeTorFieldQuestionDomainBody.value)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // databaseId is multiplied by 31 and value's String hash is added. For example, databaseId
        // 2 and value "b" (hash 98) give 62+98 = 160.
        return this.value.hashCode() + (Integer.hashCode(this.databaseId) * 31);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("UpdateTormeTorFieldQuestionDomainBody(databaseId=");
        sb2.append(this.databaseId);
        sb2.append(", value=");
        // The value and the closing ')' are appended by NavigationHelpers.appendObjectChar, and
        // its result is returned.
        return NavigationHelpers.appendObjectChar(sb2, this.value, ')');
    }
}
