/*
 * Wraps a nullable Integer form id as a value. A null id is allowed, and equals, hashCode and
 * toString each handle it.
 */
package app.tormetor;

import kotlin.jvm.internal.Intrinsics;

public final class ObserveTormeTorFormDomainBody {
    public final Integer tormeTorFormId;

    public ObserveTormeTorFormDomainBody(Integer tormeTorFormId) {
        this.tormeTorFormId = tormeTorFormId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObserveTormeTorFormDomainBody)) {
            return false;
        }
        ObserveTormeTorFormDomainBody observeTormeTorFormDomainBody = (ObserveTormeTorFormDomainBody) obj;
        // Intrinsics.areEqual makes two null ids equal and compares non-null ids with
        // Integer.equals, so boxed values match by number rather than by instance.
        if (!Intrinsics.areEqual(this.tormeTorFormId, observeTormeTorFormDomainBody.tormeTorFormId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Integer num = this.tormeTorFormId;
        // A null id hashes to 0, the same as an id of 0. equals still tells the two apart.
        return num == null ? 0 : num.hashCode();
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ObserveTormeTorFormDomainBody(tormeTorFormId=");
        // A null id prints as the text null.
        sb2.append(this.tormeTorFormId);
        sb2.append(')');
        return sb2.toString();
    }
}
