/*
 * Describes an event search by text and an optional type id as a value object. groupId, limit and
 * maxId exist as fields, but the only constructor sets them to null.
 */
package app.event.domain;

import kotlin.jvm.internal.Intrinsics;

public final class SearchForEventsDomainBody {
  public final String text;
  public final Integer groupId;
  public final Integer typeId;
  public final Integer limit;
  public final Integer maxId;

  /**
   * Only text is null-checked; typeId may be null.
   */
  public SearchForEventsDomainBody(String text, Integer typeId) {
    Intrinsics.checkNotNullParameter(text, "text");
    this.text = text;
    this.groupId = null;
    this.typeId = typeId;
    this.limit = null;
    this.maxId = null;
  }

  public final boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof SearchForEventsDomainBody)) return false;
    final SearchForEventsDomainBody object = (SearchForEventsDomainBody) other;
    // Compares all five fields with areEqual, so in each optional field null matches null.
    if (!Intrinsics.areEqual(text, object.text)) return false;
    if (!Intrinsics.areEqual(groupId, object.groupId)) return false;
    if (!Intrinsics.areEqual(typeId, object.typeId)) return false;
    if (!Intrinsics.areEqual(limit, object.limit)) return false;
    if (!Intrinsics.areEqual(maxId, object.maxId)) return false;
    return true;
  }

  public final int hashCode() {
    // The constructor leaves groupId, limit and maxId null. The result therefore works out to
    // textHash * 923521 + typeHash * 961, wrapping on int overflow, and a null typeId counts as 0.
    int result = text.hashCode();
    result = result * 31 + (groupId == null ? 0 : groupId.hashCode());
    result = result * 31 + (typeId == null ? 0 : typeId.hashCode());
    result = result * 31 + (limit == null ? 0 : limit.hashCode());
    result = result * 31 + (maxId == null ? 0 : maxId.hashCode());
    return result;
  }

  public final String toString() {
    final StringBuilder builder = new StringBuilder("SearchForEventsDomainBody(");
    builder.append("text=");
    builder.append(text);
    builder.append(", groupId=");
    builder.append(groupId);
    builder.append(", typeId=");
    builder.append(typeId);
    builder.append(", limit=");
    builder.append(limit);
    builder.append(", maxId=");
    builder.append(maxId);
    builder.append(')');
    return builder.toString();
  }
}
