/*
 * Holds the data for registering an account: names, e-mail, password, an optional event id and the
 * accepted consent form. Equality covers all six fields, hashCode folds them in a fixed order, and
 * toString prints each one.
 */
package register;

import kotlin.jvm.internal.Intrinsics;
import consent.ConsentFormDomainModel;
import app.navigation.NavigationHelpers;

public final class RegisterDomainBody {

    public final ConsentFormDomainModel acceptedConsentsDomainBody;

    public final String email;

    public final String firstName;

    /**
     * The only field that may be null, because the constructor does not check it.
     */
    public final Integer eventId;

    public final String lastName;

    public final String password;

    /**
     * Every argument except eventId is null-checked first, so a null name, e-mail, password or
     * consent form throws before any field is set.
     */
    public RegisterDomainBody(String firstName, String lastName, String email, String password, Integer eventId, ConsentFormDomainModel acceptedConsentsDomainBody) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(acceptedConsentsDomainBody, "acceptedConsentsDomainBody");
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
        // Intrinsics.areEqual treats two null eventIds as equal, so two bodies that differ only by
        // both lacking an event id are equal.
        if (!Intrinsics.areEqual(this.firstName, registerDomainBody.firstName) || !Intrinsics.areEqual(this.lastName, registerDomainBody.lastName) || !Intrinsics.areEqual(this.email, registerDomainBody.email) || !Intrinsics.areEqual(this.password, registerDomainBody.password) || !Intrinsics.areEqual(this.eventId, registerDomainBody.eventId) || !Intrinsics.areEqual(this.acceptedConsentsDomainBody, registerDomainBody.acceptedConsentsDomainBody)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is seeded with firstName's hash times 31, then lastName, email and password are
        // folded in, in that order, through NavigationHelpers.scaledHash with 31.
        int partialHash = NavigationHelpers.scaledHash(this.password, NavigationHelpers.scaledHash(this.email, NavigationHelpers.scaledHash(this.lastName, this.firstName.hashCode() * 31, 31), 31), 31);
        Integer eventId = this.eventId;
        // A null eventId counts as 0. Example: with a partial hash of 100, eventId 7 (an Integer
        // hashes to its value) and a consent hash of 5, the result is 5 + 107 × 31 = 3322.
        return this.acceptedConsentsDomainBody.hashCode() + ((partialHash + (eventId == null ? 0 : eventId.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "RegisterDomainBody(firstName=" + this.firstName + ", lastName=" + this.lastName + ", email=" + this.email + ", password=" + this.password
                + ", eventId=" + this.eventId + ", acceptedConsentsDomainBody=" + this.acceptedConsentsDomainBody + ")";
    }
}
