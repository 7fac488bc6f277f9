package register;

import checks.NullSafety;
import consent.ConsentFormDomainModel;
import helpers.ModelHelpers;

/**
 * Registration request. Every field except eventId is required, so eventId is the only field that
 * may be null.
 */
public final class RegisterDomainBody {

    public final ConsentFormDomainModel acceptedConsentsDomainBody;

    public final String email;

    public final String firstName;

    public final Integer eventId;

    public final String lastName;

    public final String password;

    /**
     * Parameter order differs from field declaration order; callers must pass names first, then
     * email, password and eventId.
     */
    public RegisterDomainBody(String firstName, String lastName, String email, String password, Integer eventId, ConsentFormDomainModel acceptedConsentsDomainBody) {
        NullSafety.requireNonNullParameter(firstName, "firstName");
        NullSafety.requireNonNullParameter(lastName, "lastName");
        NullSafety.requireNonNullParameter(email, "email");
        NullSafety.requireNonNullParameter(password, "password");
        NullSafety.requireNonNullParameter(acceptedConsentsDomainBody, "acceptedConsentsDomainBody");
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.password = password;
        this.eventId = eventId;
        this.acceptedConsentsDomainBody = acceptedConsentsDomainBody;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegisterDomainBody)) {
            return false;
        }
        RegisterDomainBody registerDomainBody = (RegisterDomainBody) other;
        if (!NullSafety.safeEquals(this.firstName, registerDomainBody.firstName) || !NullSafety.safeEquals(this.lastName, registerDomainBody.lastName) || !NullSafety.safeEquals(this.email, registerDomainBody.email) || !NullSafety.safeEquals(this.password, registerDomainBody.password) || !NullSafety.safeEquals(this.eventId, registerDomainBody.eventId) || !NullSafety.safeEquals(this.acceptedConsentsDomainBody, registerDomainBody.acceptedConsentsDomainBody)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds firstName, lastName, email and password in declaration order, multiplying by 31 at
        // each step. Reordering the calls changes every hash.
        int partialHash = ModelHelpers.hashStep(this.password, ModelHelpers.hashStep(this.email, ModelHelpers.hashStep(this.lastName, this.firstName.hashCode() * 31, 31), 31), 31);
        Integer eventId = this.eventId;
        // A null eventId contributes 0, matching equals, which accepts null eventIds.
        return this.acceptedConsentsDomainBody.hashCode() + ((partialHash + (eventId == null ? 0 : eventId.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        // The output includes the plain-text password, so this string carries the credential
        // wherever it is printed.
        return "RegisterDomainBody(firstName=" + this.firstName + ", lastName=" + this.lastName + ", email=" + this.email + ", password=" + this.password
                + ", eventId=" + this.eventId + ", acceptedConsentsDomainBody=" + this.acceptedConsentsDomainBody + ")";
    }
}
