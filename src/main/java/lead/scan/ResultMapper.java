package lead.scan;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import optional.BannerOptional;

/**
 * Adapts a function to a mapping callback; kind selects the result type.
 */
public final class ResultMapper implements Function {
  public final int kind;

  public final kotlin.jvm.functions.Function1 mapper;

  public ResultMapper(int kind, kotlin.jvm.functions.Function1 mapper) {
    this.kind = kind;
    this.mapper = mapper;
  }

  @Override
  public Object apply(Object value) {
    int kind = this.kind;
    kotlin.jvm.functions.Function1 mapper = this.mapper;
    // Kind 0 gives BannerOptional, and every other kind gives SingleSource.
    switch (kind) {
      case 0:
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        // If the mapper returns any other type, the cast throws ClassCastException.
        return (BannerOptional) mapper.invoke(value);
      default:
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        // Any nonzero kind reaches this cast, so a mismatched mapper fails here.
        return (SingleSource) mapper.invoke(value);
    }
  }
}
