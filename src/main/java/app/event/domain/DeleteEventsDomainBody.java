/*
 * Wraps the list of ids to delete as a value object whose equality, hash and text come from that
 * list.
 */
package app.event.domain;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteEventsDomainBody {
  public final List idsToDelete;

  public DeleteEventsDomainBody(List idsToDelete) {
    this.idsToDelete = idsToDelete;
  }

  public final boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof DeleteEventsDomainBody)) return false;
    final DeleteEventsDomainBody object = (DeleteEventsDomainBody) other;
    if (!Intrinsics.areEqual(idsToDelete, object.idsToDelete)) return false;
    return true;
  }

  /**
   * Uses the list's hash, so the list must be non-null; two lists holding the same ids in the same
   * order give the same hash.
   */
  public final int hashCode() {
    return idsToDelete.hashCode();
  }

  public final String toString() {
    final StringBuilder builder = new StringBuilder("DeleteEventsDomainBody(idsToDelete=");
    builder.append(idsToDelete);
    builder.append(')');
    return builder.toString();
  }
}
