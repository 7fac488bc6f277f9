/*
 * Immutable pair of a list of insert models and a flag telling whether more data remains to load.
 * Equality, hashing and text form follow both fields.
 */
package app.telvidor;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BralaVoInsertModelWithMeta {

  public final List insertModel;
  public final boolean isMoreDataToLoad;

  /**
   * Takes an ArrayList but stores it as a List; the caller's list is kept as given, so later
   * changes to it show through.
   */
  public BralaVoInsertModelWithMeta(ArrayList insertModel, boolean isMoreDataToLoad) {
    this.insertModel = insertModel;
    this.isMoreDataToLoad = isMoreDataToLoad;
  }

  @Override
  public final boolean equals(Object object2) {
    if (this == object2) {
      return true;
    }
    if (!(object2 instanceof BralaVoInsertModelWithMeta)) {
      return false;
    }
    BralaVoInsertModelWithMeta object2Object = (BralaVoInsertModelWithMeta)object2;
    List object2InsertModel = object2Object.insertModel;
    // List equality compares element by element, so two lists with equal contents in the same
    // order match.
    if (!Intrinsics.areEqual(this.insertModel, object2InsertModel)) {
      return false;
    }
    boolean object2IsMoreDataToLoad = object2Object.isMoreDataToLoad;
    if (this.isMoreDataToLoad == object2IsMoreDataToLoad) {
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The flag adds 1 when true and 0 when false, so a list hashing to 1 gives 32 or 31.
    int n = this.insertModel.hashCode() * 31;
    int n2 = (this.isMoreDataToLoad ? 1 : 0);
    return n + (n2 != 0 ? 1 : n2);
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder("BralaVoInsertModelWithMeta(insertModel=");
    stringBuilder.append(this.insertModel);
    stringBuilder.append(", isMoreDataToLoad=");
    stringBuilder.append(this.isMoreDataToLoad);
    stringBuilder.append(')');
    return stringBuilder.toString();
  }
}
