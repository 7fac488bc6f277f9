/*
 * Immutable value holding a consent schema id, a version number and an accepted flag. It is
 * compared field by field, so two bodies with the same three values are equal and hash alike.
 */
package app.domain.body2;

public final class AcceptedConsentDomainBody {

    public final int consentSchemaId;
    public final int versionNumber;
    public final boolean accepted;
    public AcceptedConsentDomainBody(int consentSchemaId, int versionNum, boolean accepted) {
        this.consentSchemaId = consentSchemaId;
        // The constructor's versionNum parameter lands in versionNumber, which is the name equals,
        // hashCode and toString all read.
        this.versionNumber = versionNum;
        this.accepted = accepted;
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AcceptedConsentDomainBody)) return false;
        AcceptedConsentDomainBody adb = (AcceptedConsentDomainBody) o;
        if (this.consentSchemaId!= adb.consentSchemaId) return false;
        if (this.versionNumber != adb.versionNumber) return false;
        if (this.accepted != adb.accepted) return false;
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, e.g. (1, 2, true) gives 1,
        // then 1*31+2=33, then 33*31+1=1024.
        int result = this.consentSchemaId;
        result = result*31 + this.versionNumber;
        result = result*31 + (this.accepted? 1 : 0);
        return result;
    }
    
    @Override
    public final String toString() {
        return "AcceptedConsentDomainBody(consentSchemaId=" + this.consentSchemaId + ", versionNumber=" + this.versionNumber + ", accepted=" + this.accepted + ")";
    }
}
