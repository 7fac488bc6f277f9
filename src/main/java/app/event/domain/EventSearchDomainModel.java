/*
 * Wraps the events found by a search as a value object whose equality, hash and text come from the
 * list alone.
 */
package app.event.domain;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EventSearchDomainModel {
  public final List events;

  /**
   * The list is stored unchecked and uncopied, so later changes to the caller's ArrayList show
   * through and change the hash.
   */
  public EventSearchDomainModel(ArrayList events) {
    this.events = events;
  }

  public final boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof EventSearchDomainModel)) return false;
    final EventSearchDomainModel object = (EventSearchDomainModel) other;
    if (!Intrinsics.areEqual(events, object.events)) return false;
    return true;
  }

  public final int hashCode() {
    return events.hashCode();
  }

  public final String toString() {
    final StringBuilder builder = new StringBuilder("EventSearchDomainModel(events=");
    builder.append(events);
    builder.append(')');
    return builder.toString();
  }
}
