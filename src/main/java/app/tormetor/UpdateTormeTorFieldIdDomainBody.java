/*
 * Immutable pair of a databaseId int and a String value, compared, hashed and printed by value.
 */
package app.tormetor;

import app.navigation.NavigationHelpers;
import app.ui.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateTormeTorFieldIdDomainBody {
    public final int databaseId;
    public final String value;

    public UpdateTormeTorFieldIdDomainBody(int databaseId, String value) {
        this.databaseId = databaseId;
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateTormeTorFieldIdDomainBody)) {
            return false;
        }
        UpdateTormeTorFieldIdDomainBody updateTormeTorFieldIdDomainBody = (UpdateTormeTorFieldIdDomainBody) obj;
        // databaseId is checked first, so a mismatched id returns false before any string
        // comparison.
        if (this.databaseId != updateTormeTorFieldIdDomainBody.databaseId) {
            return false;
        }
        // Intrinsics.areEqual compares the strings by content, so equal text held in different
        // String instances matches.
        if (!Intrinsics.areEqual(this.value, updateTormeTorFieldIdDomainBody.value)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // databaseId is multiplied by 31 and value's String hash is added. For example, databaseId
        // 1 and value "a" (hash 97) give 31+97 = 128.
        return this.value.hashCode() + (Integer.hashCode(this.databaseId) * 31);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("UpdateTormeTorFieldIdDomainBody(databaseId=");
        sb2.append(this.databaseId);
        sb2.append(", value=");
        // The value and ')' go to NavigationHelpers.appendObjectChar, whose return is the final
        // string.
        return NavigationHelpers.appendObjectChar(sb2, this.value, ')');
    }
}
