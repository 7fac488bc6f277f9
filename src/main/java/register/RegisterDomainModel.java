/*
 * Holds the token, refresh token and expiration date returned by a registration as one value
 * object. equals compares all three strings, and hashCode and toString use them in the same order.
 */
package register;

import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterDomainModel {

    public final String expirationDate;

    public final String refreshToken;

    public final String token;

    public RegisterDomainModel(String token, String refreshToken, String expirationDate) {
        // All three strings must be non-null, and each is checked by name before any field is set.
        Intrinsics.checkNotNullParameter(token, "token"); Intrinsics.checkNotNullParameter(refreshToken, "refreshToken"); Intrinsics.checkNotNullParameter(expirationDate, "expirationDate");
        this.token = token;
        this.refreshToken = refreshToken;
        this.expirationDate = expirationDate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegisterDomainModel)) {
            return false;
        }
        RegisterDomainModel registerDomainModel = (RegisterDomainModel) other;
        // The fields are compared in constructor order, and any single difference makes the models
        // unequal.
        if (!Intrinsics.areEqual(this.token, registerDomainModel.token) || !Intrinsics.areEqual(this.refreshToken, registerDomainModel.refreshToken) || !Intrinsics.areEqual(this.expirationDate, registerDomainModel.expirationDate)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The token's hash times 31 seeds scaledHash for the refresh token, and the expiration
        // date's hash is added last. Example: a token hash of 2 gives a seed of 62.
        return this.expirationDate.hashCode() + NavigationHelpers.scaledHash(this.refreshToken, this.token.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        // NavigationHelpers.appendTwo adds the expiration date and the closing parenthesis to the
        // builder.
        return NavigationHelpers.appendTwo(new StringBuilder("RegisterDomainModel(token=").append(this.token).append(", refreshToken=").append(this.refreshToken)
                .append(", expirationDate="), this.expirationDate, ")");
    }
}
