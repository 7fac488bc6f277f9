/*
 * Search request for one component with its own limit; the base filter list is always the shared
 * empty list.
 */
package app.checkin2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

public final class CheckInUserSearchBody extends CheckInSearchBody {

  public final int componentId;
  /**
   * Kept apart from the base class limit, which stays 40.
   */
  public final int limit2;

  public CheckInUserSearchBody(int eventId, int componentId, String searchQuery, int limit2) {
    super(eventId, searchQuery, EmptyList.INSTANCE);
    Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
    this.componentId = componentId;
    this.limit2 = limit2;
  }
}
