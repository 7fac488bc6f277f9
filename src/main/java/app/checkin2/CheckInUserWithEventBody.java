/*
 * Request body adding a user uuid, a user hash and an agenda session id to the event and component
 * ids held by the base class.
 */
package app.checkin2;

import kotlin.jvm.internal.Intrinsics;

public final class CheckInUserWithEventBody extends CheckInEventBody {

  public final String userHash;
  public final String userUUID;
  public final int agendaSessionId;

  public CheckInUserWithEventBody(int eventId, String userUUID, int agendaSessionId, String userHash,
      int componentId) {
    super(eventId, componentId);
    // Both strings are checked after the base constructor, and null for either one throws.
    Intrinsics.checkNotNullParameter(userUUID, "userUUID");
    Intrinsics.checkNotNullParameter(userHash, "userHash");
    this.userUUID = userUUID;
    this.userHash = userHash;
    this.agendaSessionId = agendaSessionId;
  }
}
