/*
 * Holds a titled, numbered list of events as a value object. Equality, hash and text cover title,
 * id and events, in that order.
 */
package app.event.domain;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EventListDomainModel {
  public final String title;
  public final int id;
  public final List events;

  /**
   * Takes an ArrayList but stores it as a List. Only the title is null-checked, while hashCode
   * also needs a non-null events list.
   */
  public EventListDomainModel(String title, int id,
      ArrayList events) {
    Intrinsics.checkNotNullParameter(title, "title");
    this.title = title;
    this.id = id;
    this.events = events;
  }

  public final boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof EventListDomainModel)) return false;
    final EventListDomainModel object = (EventListDomainModel) other;
    if (!Intrinsics.areEqual(title, object.title)) return false;
    if (id != object.id) return false;
    if (!Intrinsics.areEqual(events, object.events)) return false;
    return true;
  }

  public final int hashCode() {
    // Mixes the fields as (titleHash * 31 + id) * 31 + eventsHash, so reordering the steps changes
    // every hash.
    int result = title.hashCode();
    result = result * 31 + id;
    result = result * 31 + events.hashCode();
    return result;
  }

  public final String toString() {
    final StringBuilder builder = new StringBuilder("EventListDomainModel(title=");
    builder.append(title);
    builder.append(", id=");
    builder.append(id);
    builder.append(", events=");
    builder.append(events);
    builder.append(')');
    return builder.toString();
  }
}
