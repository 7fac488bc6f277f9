/*
 * Abstract base holding only an event id, fixed at construction.
 */
package app.checkin2;

public abstract class CheckInEventIdBody {

  public final int eventId;

  public CheckInEventIdBody(int eventId) {
    this.eventId = eventId;
  }
}
