/*
 * Immutable pair of a databaseId and a TormeTorFormFieldType, compared, hashed and printed by
 * value.
 */
package app.tormetor;

import com.quaderel.domain.forms.model.TormeTorFormFieldType;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateTormeTorFieldTypeDomainBody {
    public final int databaseId;
    public final TormeTorFormFieldType type;

    public UpdateTormeTorFieldTypeDomainBody(int databaseId, TormeTorFormFieldType type) {
        // A null type is rejected before any field is assigned, so hashCode can call
        // type.hashCode() directly.
        Intrinsics.checkNotNullParameter(type, "type");
        this.databaseId = databaseId;
        this.type = type;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateTormeTorFieldTypeDomainBody)) {
            return false;
        }
        UpdateTormeTorFieldTypeDomainBody updateTormeTorFieldTypeDomainBody = (UpdateTormeTorFieldTypeDomainBody) obj;
        if (this.databaseId != updateTormeTorFieldTypeDomainBody.databaseId) {
            return false;
        }
        // type is compared with != rather than equals, so two bodies match only when they hold the
        // very same type object.
        if (this.type != updateTormeTorFieldTypeDomainBody.type) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // databaseId is multiplied by 31 and the type's own hash is added, so two bodies with the
        // same id still hash apart when their types differ.
        return this.type.hashCode() + (Integer.hashCode(this.databaseId) * 31);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("UpdateTormeTorFieldTypeDomainBody(databaseId=");
        sb2.append(this.databaseId);
        sb2.append(", type=");
        // The type prints through its own toString.
        sb2.append(this.type);
        sb2.append(')');
        return sb2.toString();
    }
}
