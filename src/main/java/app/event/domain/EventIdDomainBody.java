/*
 * Wraps a single event id as a value object.
 */
package app.event.domain;

public final class EventIdDomainBody {
  public final int eventId;

  public EventIdDomainBody(int eventId) {
    this.eventId = eventId;
  }

  public final boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof EventIdDomainBody)) return false;
    final EventIdDomainBody object = (EventIdDomainBody) other;
    if (eventId != object.eventId) return false;
    return true;
  }

  public final int hashCode() {
    // The id itself is the hash, so bodies with different ids never collide.
    return eventId;
  }

  /**
   * For id 42 the text is EventIdDomainBody(eventId=42).
   */
  public final String toString() {
    final StringBuilder builder = new StringBuilder("EventIdDomainBody(eventId=");
    builder.append(eventId);
    builder.append(')');
    return builder.toString();
  }
}
