/*
 * Immutable pair of an event id and a resources component id, with value equality, a matching hash
 * and a readable string form.
 */
package app.domain.resources;

import app.navigation.NavigationHelpers;

public final class LoadResourcesDomainBody {
  public final int eventId;

  public final int resourcesComponentId;

  public LoadResourcesDomainBody(int eventId, int resourcesComponentId) {
    this.eventId = eventId;
    this.resourcesComponentId = resourcesComponentId;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof LoadResourcesDomainBody)) {
      return false;
    }
    LoadResourcesDomainBody other = (LoadResourcesDomainBody) obj;
    // Equal only when both ids match.
    return (this.eventId != other.eventId) ? false : (!(this.resourcesComponentId != other.resourcesComponentId));
  }

  @Override
  public final int hashCode() {
    // With eventId 2 and resourcesComponentId 5 the result is 2 * 31 + 5 = 67; swapping the two
    // ids gives 157, so the order matters.
    return this.eventId * 31 + this.resourcesComponentId;
  }

  @Override
  public final String toString() {
    // The builder holds everything up to the component id's label, and
    // NavigationHelpers.appendIntChar gets the component id and a closing parenthesis.
    return NavigationHelpers.appendIntChar(new StringBuilder("LoadResourcesDomainBody(eventId=").append(this.eventId)
        .append(", resourcesComponentId="), this.resourcesComponentId, ')');
  }
}
