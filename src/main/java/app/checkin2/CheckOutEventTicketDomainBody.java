/*
 * Immutable value holding an event id with a user uuid and hash. Equality, hashing and text form
 * use all three fields.
 */
package app.checkin2;

import kotlin.jvm.internal.Intrinsics;

public final class CheckOutEventTicketDomainBody {

  public final int eventId;
  public final String userHash;
  public final String userUUID;

  public CheckOutEventTicketDomainBody(int eventId, String userUUID, String userHash) {
    // Both strings are checked before assignment, so every instance holds non-null strings and
    // hashCode can call them directly.
    Intrinsics.checkNotNullParameter(userUUID, "userUUID");
    Intrinsics.checkNotNullParameter(userHash, "userHash");
    this.eventId = eventId;
    this.userUUID = userUUID;
    this.userHash = userHash;
  }

  @Override
  public final boolean equals(Object object2) {
    if (this == object2) {
      return true;
    }
    if (!(object2 instanceof CheckOutEventTicketDomainBody)) {
      return false;
    }
    CheckOutEventTicketDomainBody object2EventId = (CheckOutEventTicketDomainBody)object2;
    int object2Eid = object2EventId.eventId;
    // The int id is compared before the strings, so differing events return false without touching
    // the strings.
    if (this.eventId != object2Eid) {
      return false;
    }
    String object2UserUUID = object2EventId.userUUID;
    if (!Intrinsics.areEqual(this.userUUID, object2UserUUID)) {
      return false;
    }
    String object2UserHash = object2EventId.userHash;
    if (!Intrinsics.areEqual(this.userHash, object2UserHash)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Example: eventId 2, uuid hash 10 and hash-string hash 7 give (10 + 62) * 31 + 7 = 2239.
    return this.userHash.hashCode() + (this.userUUID.hashCode() + this.eventId * 31) * 31;
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder("CheckOutEventTicketDomainBody(eventId=");
    stringBuilder.append(this.eventId);
    stringBuilder.append(", userUUID=");
    stringBuilder.append(this.userUUID);
    stringBuilder.append(", userHash=");
    stringBuilder.append(this.userHash);
    stringBuilder.append(')');
    return stringBuilder.toString();
  }
}
