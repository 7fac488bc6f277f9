/*
 * Search request that passes a query and a filter list straight to the base class.
 */
package app.checkin2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CheckInUserFilteredSearchBody extends CheckInSearchBody {

  public CheckInUserFilteredSearchBody(int eventId, String searchQuery, List searchFilters) {
    super(eventId, searchQuery, searchFilters);
    // These checks run only after the base constructor has stored the values, but null input still
    // throws.
    Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
    Intrinsics.checkNotNullParameter(searchFilters, "searchFilters");
  }
}
