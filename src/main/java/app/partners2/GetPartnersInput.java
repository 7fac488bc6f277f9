/*
 * Wraps a non-null list of partner components as a value object, so two inputs whose lists hold
 * equal elements in the same order are equal and share a hash.
 */
package app.partners2;

import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class GetPartnersInput {
    public final List partnerComponents;

    public GetPartnersInput(List partnerComponents) {
        // Rejecting null here lets hashCode call partnerComponents.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(partnerComponents, "partnerComponents");
        this.partnerComponents = partnerComponents;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetPartnersInput)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.partnerComponents, ((GetPartnersInput) obj).partnerComponents)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Under the List contract an empty list hashes to 1, so every input built from an empty
        // list hashes to 1.
        return this.partnerComponents.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GetPartnersDomainBody(partnerComponents=");
        return NavigationHelpers.appendListChar(sb, this.partnerComponents, ')');
    }
}
