/*
 * Wraps a consent form domain model and compares, hashes and prints it by that model alone.
 * hashCode calls the body's own hashCode, so it needs a non-null body, while equals accepts two
 * null bodies as equal.
 */
package gdpr;

import consent.ConsentFormDomainModel;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentFormValid {
    public final ConsentFormDomainModel domainBody;

    public ConsentFormValid(ConsentFormDomainModel consentFormDomainModel) {
        this.domainBody = consentFormDomainModel;
    }

    public int hashCode() {
        return this.domainBody.hashCode();
    }

    public String toString() {
        return "ConsentFormValid(domainBody=" + this.domainBody + ")";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ConsentFormValid) && Intrinsics.areEqual(this.domainBody, ((ConsentFormValid) obj).domainBody);
    }
}
