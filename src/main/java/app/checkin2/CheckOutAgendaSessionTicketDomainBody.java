/*
 * Immutable value holding event, component and agenda session ids plus a user uuid and hash.
 * Equality, hashing and text form are all built from those five fields in one fixed order.
 */
package app.checkin2;

import kotlin.jvm.internal.Intrinsics;

public final class CheckOutAgendaSessionTicketDomainBody {

  public final int agendaSessionId;
  public final int componentId;
  public final int eventId;
  public final String userHash;
  public final String userUUID;

  public CheckOutAgendaSessionTicketDomainBody(int eventId, String userUUID, int componentId,
      String userHash, int agendaSessionId) {
    // The null checks come before any field is set, so every instance holds non-null strings,
    // which hashCode relies on.
    Intrinsics.checkNotNullParameter(userUUID, "userUUID");
    Intrinsics.checkNotNullParameter(userHash, "userHash");
    this.eventId = eventId;
    this.componentId = componentId;
    this.agendaSessionId = agendaSessionId;
    this.userUUID = userUUID;
    this.userHash = userHash;
  }

  @Override
  public final boolean equals(Object object2) {
    if (this == object2) {
      return true;
    }
    if (!(object2 instanceof CheckOutAgendaSessionTicketDomainBody)) {
      return false;
    }
    CheckOutAgendaSessionTicketDomainBody object2EventId =
        (CheckOutAgendaSessionTicketDomainBody)object2;
    // The cheap int comparisons run first, so a mismatch in any id returns false before the
    // strings are compared.
    int object2Eid = object2EventId.eventId;
    if (this.eventId != object2Eid) {
      return false;
    }
    int object2ComponentId = object2EventId.componentId;
    if (this.componentId != object2ComponentId) {
      return false;
    }
    int object2AgendaSessionId = object2EventId.agendaSessionId;
    if (this.agendaSessionId != object2AgendaSessionId) {
      return false;
    }
    String object2UserUUID = object2EventId.userUUID;
    // Null-safe string comparison, although the constructor already rules out null here.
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
    // Folds the fields in the same order as equals, using multiplier 31. For eventId 1,
    // componentId 2 and agendaSessionId 3, the int part is ((1*31+2)*31+3)*31 = 31806. The uuid
    // hash is then added, that sum is multiplied by 31, and the hash string's hash is added;
    // overflow wraps silently.
    return this.userHash.hashCode() + (this.userUUID.hashCode() + (((this.eventId * 31 + this.componentId) * 31 + this.agendaSessionId) * 31))
        * 31;
  }

  @Override
  public final String toString() {
    // Fields appear in the same order that equals compares them.
    StringBuilder stringBuilder = new StringBuilder("CheckOutAgendaSessionTicketDomainBody(eventId=");
    stringBuilder.append(this.eventId);
    stringBuilder.append(", componentId=");
    stringBuilder.append(this.componentId);
    stringBuilder.append(", agendaSessionId=");
    stringBuilder.append(this.agendaSessionId);
    stringBuilder.append(", userUUID=");
    stringBuilder.append(this.userUUID);
    stringBuilder.append(", userHash=");
    stringBuilder.append(this.userHash);
    stringBuilder.append(')');
    return stringBuilder.toString();
  }
}
