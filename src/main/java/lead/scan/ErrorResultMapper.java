package lead.scan;

import optional.BannerOptional;

/**
 * Maps any error to an empty optional.
 */
public final class ErrorResultMapper implements sq.f_2 {
  @Override
  public Object apply(Object value) {
    // A non-Throwable value throws ClassCastException here.
    bq.a_2.g((Throwable) value, "it");
    // The error is dropped, and callers only see an empty optional.
    return new BannerOptional(null);
  }
}
