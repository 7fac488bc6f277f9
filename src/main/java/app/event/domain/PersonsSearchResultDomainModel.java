/*
 * Wraps the persons found by a search as a value object whose equality, hash and text come from
 * that list.
 */
package app.event.domain;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PersonsSearchResultDomainModel {
  public final List persons;

  /**
   * Stores the given ArrayList itself without a null check, so later edits to it change equals and
   * hashCode results; hashCode needs it non-null.
   */
  public PersonsSearchResultDomainModel(ArrayList persons) {
    this.persons = persons;
  }

  public final boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof PersonsSearchResultDomainModel)) return false;
    final PersonsSearchResultDomainModel object = (PersonsSearchResultDomainModel) other;
    if (!Intrinsics.areEqual(persons, object.persons)) return false;
    return true;
  }

  public final int hashCode() {
    return persons.hashCode();
  }

  public final String toString() {
    final StringBuilder builder = new StringBuilder("PersonsSearchResultDomainModel(persons=");
    builder.append(persons);
    builder.append(')');
    return builder.toString();
  }
}
