/*
 * Holds a location, as longitude and latitude, and an optional last event id as a value object. A
 * null lastEventId is accepted by every method.
 */
package app.event.domain;

import kotlin.jvm.internal.Intrinsics;

public final class GetEventsByLocationDomainBody {
  public final double longitude;
  public final double latitude;
  public final Integer lastEventId;

  /**
   * Note the argument order: longitude comes before latitude.
   */
  public GetEventsByLocationDomainBody(double longitude, double latitude, Integer lastEventId) {
    this.longitude = longitude;
    this.latitude = latitude;
    this.lastEventId = lastEventId;
  }

  public final boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof GetEventsByLocationDomainBody)) return false;
    final GetEventsByLocationDomainBody object = (GetEventsByLocationDomainBody) other;
    // Double.compare is used rather than ==, so NaN equals NaN while 0.0 and -0.0 differ, which
    // keeps equals in line with Double.hashCode.
    if (Double.compare(longitude, object.longitude) != 0) return false;
    if (Double.compare(latitude, object.latitude) != 0) return false;
    if (!Intrinsics.areEqual(lastEventId, object.lastEventId)) return false;
    return true;
  }

  public final int hashCode() {
    int result = Double.hashCode(longitude);
    result = result * 31 + Double.hashCode(latitude);
    // A null lastEventId adds 0 to the hash, the same as an Integer 0 would.
    result = result * 31 + (lastEventId == null ? 0 : lastEventId.hashCode());
    return result;
  }

  public final String toString() {
    final StringBuilder builder = new StringBuilder("GetEventsByLocationDomainBody(");
    builder.append("longitude=");
    builder.append(longitude);
    builder.append(", latitude=");
    builder.append(latitude);
    builder.append(", lastEventId=");
    builder.append(lastEventId);
    builder.append(')');
    return builder.toString();
  }
}
