/*
 * Immutable value pairing a user model with a flag telling whether the item has a section.
 * Equality, hashing and text form all follow from those two fields.
 */
package app.checkin2;

import com.quaderel.domain.user.UserDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class CheckInUserListItem {

  public final boolean hasSection;
  public final UserDomainModel user;

  public CheckInUserListItem(UserDomainModel user, boolean hasSection) {
    this.user = user;
    this.hasSection = hasSection;
  }

  @Override
  public final boolean equals(Object object2) {
    if (this == object2) {
      return true;
    }
    if (!(object2 instanceof CheckInUserListItem)) {
      return false;
    }
    CheckInUserListItem object2User = (CheckInUserListItem)object2;
    UserDomainModel userDomainModel = object2User.user;
    // Null-safe comparison, though hashCode calls user.hashCode() directly and so needs a non-null
    // user.
    if (!Intrinsics.areEqual(this.user, userDomainModel)) {
      return false;
    }
    boolean object2HasSection = object2User.hasSection;
    if (this.hasSection == object2HasSection) {
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The flag adds 1 when true and 0 when false, so a user hashing to 2 gives 63 or 62.
    int n = this.user.hashCode() * 31;
    int n2 = this.hasSection ? 1 : 0;
    return n + (n2 != 0 ? 1 : n2);
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder("CheckInUserListItem(user=");
    stringBuilder.append(this.user);
    stringBuilder.append(", hasSection=");
    stringBuilder.append(this.hasSection);
    stringBuilder.append(')');
    return stringBuilder.toString();
  }
}
