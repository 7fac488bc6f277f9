/*
 * Immutable request for one page of check-in users, made of a source, a last user id that may be
 * null, and a page size of 40. Equality, hashing and text form include the size, even though it is
 * the same in every instance.
 */
package app.checkin2;

import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class LoadCheckInUsersDomainBody {

  public final String lastUserId;
  /**
   * Always 40, since no constructor sets it, so it never tells two instances apart.
   */
  public final int limit = 40;
  public final CheckInUserSourceDomainModel source;

  public LoadCheckInUsersDomainBody(CheckInUserSourceDomainModel source, String lastUserId) {
    this.source = source;
    this.lastUserId = lastUserId;
  }

  @Override
  public final boolean equals(Object object2) {
    if (this == object2) {
      return true;
    }
    if (!(object2 instanceof LoadCheckInUsersDomainBody)) {
      return false;
    }
    LoadCheckInUsersDomainBody object2SourceDomainModel =
        (LoadCheckInUsersDomainBody)object2;
    CheckInUserSourceDomainModel checkInUserSourceDomainModel =
        object2SourceDomainModel.source;
    // Null-safe comparison, yet hashCode calls source.hashCode() directly, so hashing needs a
    // non-null source.
    if (!Intrinsics.areEqual(this.source, checkInUserSourceDomainModel)) {
      return false;
    }
    int object2Limit = object2SourceDomainModel.limit;
    if (this.limit != object2Limit) {
      return false;
    }
    String object2LastUserId = object2SourceDomainModel.lastUserId;
    if (!Intrinsics.areEqual(this.lastUserId, object2LastUserId)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int hashCode = this.source.hashCode();
    int n2 = this.limit;
    int i;
    // Example: a source hashing to 1 gives (1*31+40)*31 = 2201 before the id's hash is added.
    int n5 = (hashCode * 31 + n2) * 31;
    // A null last user id adds 0.
    if (this.lastUserId == null) {
      i = 0;
    } else {
      i = this.lastUserId.hashCode();
    }
    return n5 + i;
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder("LoadCheckInUsersDomainBody(source=");
    stringBuilder.append(this.source);
    stringBuilder.append(", limit=");
    stringBuilder.append(this.limit);
    stringBuilder.append(", lastUserId=");
    stringBuilder.append(this.lastUserId);
    stringBuilder.append(')');
    return stringBuilder.toString();
  }
}
