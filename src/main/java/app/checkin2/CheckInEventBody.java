/*
 * Abstract base holding an event id and a component id, both fixed at construction.
 */
package app.checkin2;

public abstract class CheckInEventBody {

  public final int componentId;
  public final int eventId;

  public CheckInEventBody(int eventId, int componentId) {
    this.eventId = eventId;
    this.componentId = componentId;
  }
}
