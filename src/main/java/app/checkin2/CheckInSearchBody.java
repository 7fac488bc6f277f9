/*
 * Abstract base for search requests, holding an event id, a query and a filter list that are fixed
 * at construction, with a page size of 40.
 */
package app.checkin2;

import java.util.List;

public abstract class CheckInSearchBody {

  public final int eventId;
  public final int limit = 40;
  /**
   * Starts null and is not final, so it can be set after construction.
   */
  public String lastUserId = null;
  public final List searchFilters;
  public final String searchQuery;

  public CheckInSearchBody(int eventId, String searchQuery, List searchFilters) {
    this.eventId = eventId;
    this.searchQuery = searchQuery;
    this.searchFilters = searchFilters;
  }
}
