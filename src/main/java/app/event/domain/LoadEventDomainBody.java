/*
 * Holds an event id and an insertToDatabase flag as a value object, with equality, hash and text
 * over both fields.
 */
package app.event.domain;

public final class LoadEventDomainBody {
  public final int eventId;
  public final boolean insertToDatabase;

  public LoadEventDomainBody(int eventId, boolean insertToDatabase) {
    this.eventId = eventId;
    this.insertToDatabase = insertToDatabase;
  }

  public final boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof LoadEventDomainBody)) return false;
    final LoadEventDomainBody object = (LoadEventDomainBody) other;
    if (eventId != object.eventId) return false;
    if (insertToDatabase != object.insertToDatabase) return false;
    return true;
  }

  public final int hashCode() {
    int result = eventId;
    // The flag adds 1 when true and 0 when false; for id 5 that gives 156 or 155.
    result = result * 31 + (insertToDatabase ? 1 : 0);
    return result;
  }

  /**
   * For id 5 and true the text is LoadEventDomainBody(eventId=5, insertToDatabase=true).
   */
  public final String toString() {
    final StringBuilder builder = new StringBuilder("LoadEventDomainBody(eventId=");
    builder.append(eventId);
    builder.append(", insertToDatabase=");
    builder.append(insertToDatabase);
    builder.append(')');
    return builder.toString();
  }
}
