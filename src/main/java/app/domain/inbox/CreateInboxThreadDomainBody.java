/*
 * Immutable request value pairing a message text with the ids of its recipients, both required
 * non-null and compared together.
 */
package app.domain.inbox;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CreateInboxThreadDomainBody {

    public final String message;
    public final List<String> recipientsIds;
    public CreateInboxThreadDomainBody(String message, List<String> list) {
        super();
        Intrinsics.checkNotNullParameter(message, "message");
        // The null check reports the list under the name recipientsIds, matching the field rather
        // than the parameter name list.
        Intrinsics.checkNotNullParameter(list, "recipientsIds");
        this.message = message;
        this.recipientsIds = list;
    }
    
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CreateInboxThreadDomainBody)) return false;
        CreateInboxThreadDomainBody c = (CreateInboxThreadDomainBody) o;
        if (!Intrinsics.areEqual(this.message, c.message)) return false;
        return Intrinsics.areEqual(this.recipientsIds, c.recipientsIds);
    }
    
    public final int hashCode() {
        // The message hash is weighted by 31 and the list hash added, e.g. a message hashing to 2
        // with a list hashing to 5 gives 2*31+5=67.
        return this.recipientsIds.hashCode() + this.message.hashCode()*31;
    }
    
    public final String toString() {
        return "CreateInboxThreadDomainBody(message=" + this.message + ", recipientsIds=" + this.recipientsIds + ")";
    }
}
