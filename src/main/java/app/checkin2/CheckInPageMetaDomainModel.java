/*
 * Immutable value pairing a last user id, which may be null, with a flag telling whether more
 * items remain. Equality, hashing and text form all come from those two fields, so two instances
 * holding the same pair compare equal and hash alike.
 */
package app.checkin2;

import kotlin.jvm.internal.Intrinsics;

public final class CheckInPageMetaDomainModel {

  public final boolean hasMoreItems;
  public final String lastUserId;

  public CheckInPageMetaDomainModel(String lastUserId, boolean hasMoreItems) {
    this.lastUserId = lastUserId;
    this.hasMoreItems = hasMoreItems;
  }

  @Override
  public final boolean equals(Object object2) {
    if (this == object2) {
      return true;
    }
    if (!(object2 instanceof CheckInPageMetaDomainModel)) {
      return false;
    }
    CheckInPageMetaDomainModel object2LastUserId = (CheckInPageMetaDomainModel)object2;
    String object2LastUserId2 = object2LastUserId.lastUserId;
    // Null-safe comparison, so two null ids count as equal.
    if (!Intrinsics.areEqual(this.lastUserId, object2LastUserId2)) {
      return false;
    }
    boolean object2HasMoreItems = object2LastUserId.hasMoreItems;
    if (this.hasMoreItems == object2HasMoreItems) {
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    String lastUserId = this.lastUserId;
    boolean hasMoreItems = false;
    int i = 0;
    // A null id contributes 0, so a null id with the flag false hashes to 0.
    if (lastUserId == null) {
      i = 0;
    } else {
      i = lastUserId.hashCode();
    }
    // Example: an id hashing to 5 with the flag true gives 5 * 31 + 1 = 156, and with the flag
    // false it gives 155.
    int n = i * 31;
    int n2 = this.hasMoreItems ? 1 : 0;
    if (n2 != 0) {
      hasMoreItems = true;
    }
    i = n + (hasMoreItems ? 1 : 0);
    return i;
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder("CheckInPageMetaDomainModel(lastUserId=");
    stringBuilder.append(this.lastUserId);
    stringBuilder.append(", hasMoreItems=");
    stringBuilder.append(this.hasMoreItems);
    stringBuilder.append(')');
    return stringBuilder.toString();
  }
}
