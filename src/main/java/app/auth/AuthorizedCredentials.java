/*
 * Holds the three strings of a logged-in session as an AuthorizationState value. Equality, hashing
 * and text form are all built from the three fields, in declaration order.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class AuthorizedCredentials extends AuthorizationState {
  public final String accessToken;
  public final String refreshToken;
  public final String expirationDate;

  /**
   * Each argument is checked before any field is set, so a null access token, refresh token or
   * expiration date makes construction throw and no half-built object escapes.
   */
  public AuthorizedCredentials(String accessToken, String refreshToken, String expirationDate) {
    super();
    Intrinsics.checkNotNullParameter(accessToken, "accessToken");
    Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
    Intrinsics.checkNotNullParameter(expirationDate, "expirationDate");
    this.accessToken = accessToken;
    this.refreshToken = refreshToken;
    this.expirationDate = expirationDate;
  }

  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof AuthorizedCredentials)) return false;
    final AuthorizedCredentials object = (AuthorizedCredentials) other;
    if (!Intrinsics.areEqual(accessToken, object.accessToken)) return false;
    if (!Intrinsics.areEqual(refreshToken, object.refreshToken)) return false;
    if (!Intrinsics.areEqual(expirationDate, object.expirationDate)) return false;
    return true;
  }

  /**
   * Combines the three hashes with multiplier 31 over the same fields that equals compares, so
   * equal credentials always hash alike.
   */
  public final int hashCode() {
    int result = accessToken.hashCode();
    result = result * 31 + refreshToken.hashCode();
    result = result * 31 + expirationDate.hashCode();
    return result;
  }

  /**
   * The text is labelled Authorized rather than with the class name.
   */
  public final String toString() {
    final StringBuilder builder = new StringBuilder("Authorized(accessToken=");
    builder.append(accessToken);
    builder.append(", refreshToken=");
    builder.append(refreshToken);
    builder.append(", expirationDate=");
    builder.append(expirationDate);
    builder.append(')');
    return builder.toString();
  }
}
