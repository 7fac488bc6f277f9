/*
 * Pairs an event id with an access code as a value object. Equality, hash and text cover both
 * fields.
 */
package app.event.domain;

import kotlin.jvm.internal.Intrinsics;

public final class ValidateAccessCodeDomainBody {
  public final int eventId;
  public final String accessCode;

  /**
   * The access code is null-checked before any field is set; the id can be any int.
   */
  public ValidateAccessCodeDomainBody(int eventId, String accessCode) {
    Intrinsics.checkNotNullParameter(accessCode, "accessCode");
    this.eventId = eventId;
    this.accessCode = accessCode;
  }

  public final boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof ValidateAccessCodeDomainBody)) return false;
    final ValidateAccessCodeDomainBody object = (ValidateAccessCodeDomainBody) other;
    if (eventId != object.eventId) return false;
    if (!Intrinsics.areEqual(accessCode, object.accessCode)) return false;
    return true;
  }

  public final int hashCode() {
    // Computes id * 31 + codeHash, wrapping on overflow; for example, id 2 gives 62 plus the
    // code's hash.
    int result = eventId;
    result = result * 31 + accessCode.hashCode();
    return result;
  }

  public final String toString() {
    final StringBuilder builder = new StringBuilder("ValidateAccessCodeDomainBody(eventId=");
    builder.append(eventId);
    builder.append(", accessCode=");
    builder.append(accessCode);
    builder.append(')');
    return builder.toString();
  }
}
