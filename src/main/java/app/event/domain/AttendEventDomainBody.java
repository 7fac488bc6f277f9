/*
 * Pairs an event id with a list of consents as a value object. Equality and hash cover both
 * fields, and the list is compared with its own equals.
 */
package app.event.domain;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AttendEventDomainBody {
  public final int eventId;
  public final List consents;

  /**
   * Only the consents list is null-checked, and it is stored as the given reference rather than
   * copied.
   */
  public AttendEventDomainBody(int eventId, List consents) {
    Intrinsics.checkNotNullParameter(consents, "consents");
    this.eventId = eventId;
    this.consents = consents;
  }

  public final boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof AttendEventDomainBody)) return false;
    final AttendEventDomainBody object = (AttendEventDomainBody) other;
    if (eventId != object.eventId) return false;
    if (!Intrinsics.areEqual(consents, object.consents)) return false;
    return true;
  }

  /**
   * For example, id 7 with an empty list gives 7 * 31 + 1 = 218.
   */
  public final int hashCode() {
    int result = eventId;
    result = result * 31 + consents.hashCode();
    return result;
  }

  public final String toString() {
    final StringBuilder builder = new StringBuilder("AttendEventDomainBody(eventId=");
    builder.append(eventId);
    builder.append(", consents=");
    builder.append(consents);
    builder.append(')');
    return builder.toString();
  }
}
