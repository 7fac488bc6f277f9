/*
 * Bundles an EventDomainModel with a components list as a value object. Equality, hash and text
 * cover both fields.
 */
package app.event.domain;

import com.quaderel.domain.event.model.EventDomainModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InsertEventWithComponentsDomainBody {
  public final EventDomainModel event;
  public final List components;

  /**
   * Both arguments are checked for null before either field is set, so hashCode can rely on them;
   * the list is kept as passed in.
   */
  public InsertEventWithComponentsDomainBody(EventDomainModel event,
      List components) {
    Intrinsics.checkNotNullParameter(event, "event");
    Intrinsics.checkNotNullParameter(components, "components");
    this.event = event;
    this.components = components;
  }

  public final boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof InsertEventWithComponentsDomainBody)) return false;
    final InsertEventWithComponentsDomainBody object = (InsertEventWithComponentsDomainBody) other;
    if (!Intrinsics.areEqual(event, object.event)) return false;
    if (!Intrinsics.areEqual(components, object.components)) return false;
    return true;
  }

  /**
   * Computes eventHash * 31 + componentsHash over the same two fields that equals compares, so
   * equal bodies hash alike.
   */
  public final int hashCode() {
    int result = event.hashCode();
    result = result * 31 + components.hashCode();
    return result;
  }

  public final String toString() {
    final StringBuilder builder = new StringBuilder("InsertEventWithComponentsDomainBody(event=");
    builder.append(event);
    builder.append(", components=");
    builder.append(components);
    builder.append(')');
    return builder.toString();
  }
}
