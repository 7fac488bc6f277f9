/*
 * Base class that stores headers by name in a case-insensitive TreeMap, so "Accept" and "accept"
 * name one entry. setHeader overwrites any earlier value for that name.
 */
package app.headers;

import android.graphics.Paint;

import java.util.TreeMap;

import drawing.DrawStyle;

public abstract class HeaderMap implements ReadableHeaders {
  public final Object headers;

  public Object paint;

  public HeaderMap() {
    this.headers = new TreeMap(String.CASE_INSENSITIVE_ORDER);
  }

  public final String getHeader(String name) {
    // A missing name and a null value both give an empty string; hasHeader tells them apart. A
    // null name throws, because the comparator cannot order null.
    String it = (String) ((TreeMap) headers).get(name);
    return it != null ? it : "";
  }

  public final boolean hasHeader(String name) {
    return ((TreeMap) headers).containsKey(name);
  }

  public final void setHeader(String name,
      String value) {
    ((TreeMap) headers).put(name, value);
  }

  // Paint-based variant: the headers field then holds the style instead of a map.
  public HeaderMap(Paint paint, DrawStyle style) {
    this.paint = paint;
    this.headers = style;
  }
}
