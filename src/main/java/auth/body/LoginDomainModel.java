/*
 * Immutable value holding a login result as three non-null strings: an access token, a refresh
 * token and an expiration date. Equality and hashing cover all three fields, so two results with
 * the same strings behave as the same key in sets and maps.
 */
package auth.body;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.NavigationHelpers;

public final class LoginDomainModel {
    public final String token;
    public final String refreshToken;
    public final String expirationDate;

    /**
     * Each argument is checked before any assignment, so a null token, refresh token or expiration
     * date throws and no instance is built.
     */
    public LoginDomainModel(String token, String refreshToken, String expirationDate) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        Intrinsics.checkNotNullParameter(expirationDate, "expirationDate");
        this.token = token;
        this.refreshToken = refreshToken;
        this.expirationDate = expirationDate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginDomainModel)) {
            return false;
        }
        LoginDomainModel loginDomainModel = (LoginDomainModel) obj;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.token, loginDomainModel.token)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refreshToken, loginDomainModel.refreshToken)) {
            return false;
        }
        return Intrinsics.areEqual(this.expirationDate, loginDomainModel.expirationDate);
    }

    @Override
    public final int hashCode() {
        // Seeds with the token's hash times 31, passes that seed and refreshToken to
        // NavigationHelpers.scaledHash with 31, then adds the expiration date's hash; no null
        // guards are needed because the constructor rejects nulls.
        return this.expirationDate.hashCode() + NavigationHelpers.scaledHash(this.refreshToken, this.token.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LoginDomainModel(token=");
        sb.append(this.token);
        sb.append(", refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", expirationDate=");
        return sb.append(this.expirationDate).append(')').toString();
    }
}
