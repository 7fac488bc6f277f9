/*
 * An RxJava Function that discards any error and yields a BannerOptional wrapping null.
 */
package lead.scan;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import optional.BannerOptional;

/**
 * Maps any error to an empty optional.
 */
public final class ErrorResultMapper implements Function {
  @Override
  public Object apply(Object value) {
    // Throws on null or non-Throwable input.
    Intrinsics.checkNotNullParameter((Throwable) value, "it");
    return new BannerOptional(null);
  }
}
