/*
 * Request body carrying a user uuid and a user hash for one event.
 */
package app.checkin2;

import kotlin.jvm.internal.Intrinsics;

public final class CheckInUserBody extends CheckInEventIdBody {

  public final String userHash;
  public final String userUUID;

  public CheckInUserBody(int eventId, String userUUID, String userHash) {
    super(eventId);
    // Both strings must be non-null; the uuid is checked first, so it is the one reported when
    // both are null.
    Intrinsics.checkNotNullParameter(userUUID, "userUUID");
    Intrinsics.checkNotNullParameter(userHash, "userHash");
    this.userUUID = userUUID;
    this.userHash = userHash;
  }
}
