/*
 * Pairs an EventDomainModel with its list of components as a value object. Equality and hash
 * depend on EventDomainModel's own equals and hashCode.
 */
package app.event.domain;

import com.quaderel.domain.event.model.EventDomainModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EventWithComponentsDomainModel {
  public final EventDomainModel event;
  public final List components;

  /**
   * Stores both references as given; hashCode needs both to be non-null.
   */
  public EventWithComponentsDomainModel(EventDomainModel event,
      ArrayList components) {
    this.event = event;
    this.components = components;
  }

  /**
   * Compares the event first and the components second, returning false at the first mismatch.
   */
  public final boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof EventWithComponentsDomainModel)) return false;
    final EventWithComponentsDomainModel object = (EventWithComponentsDomainModel) other;
    if (!Intrinsics.areEqual(event, object.event)) return false;
    if (!Intrinsics.areEqual(components, object.components)) return false;
    return true;
  }

  /**
   * Computes eventHash * 31 + componentsHash; with an empty components list that is eventHash * 31
   * + 1.
   */
  public final int hashCode() {
    int result = event.hashCode();
    result = result * 31 + components.hashCode();
    return result;
  }

  public final String toString() {
    final StringBuilder builder = new StringBuilder("EventWithComponentsDomainModel(event=");
    builder.append(event);
    builder.append(", components=");
    builder.append(components);
    builder.append(')');
    return builder.toString();
  }
}
