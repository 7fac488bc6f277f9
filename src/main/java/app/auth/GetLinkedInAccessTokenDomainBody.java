/*
 * Carries one authorization token as a value object whose equality, hash and text all come from
 * that token alone.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class GetLinkedInAccessTokenDomainBody {
  public final String authorizationToken;

  public GetLinkedInAccessTokenDomainBody(String authorizationToken) {
    this.authorizationToken = authorizationToken;
  }

  /**
   * Compares tokens with areEqual, which treats two nulls as equal and otherwise uses
   * String.equals.
   */
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof GetLinkedInAccessTokenDomainBody)) return false;
    final GetLinkedInAccessTokenDomainBody object = (GetLinkedInAccessTokenDomainBody) other;
    if (!Intrinsics.areEqual(authorizationToken, object.authorizationToken)) return false;
    return true;
  }

  /**
   * Returns the token's own hash, which needs a non-null token; equal tokens give equal hashes.
   */
  public final int hashCode() {
    return authorizationToken.hashCode();
  }

  public final String toString() {
    final StringBuilder builder = new StringBuilder("GetLinkedInAccessTokenDomainBody(authorizationToken=");
    builder.append(authorizationToken);
    builder.append(')');
    return builder.toString();
  }
}
