package common;

import io.reactivex.functions.Function;

/**
 * Function shared by several use cases, chosen by kind; kind 19 answers a failed deletion of the
 * current event with false.
 */
public final class CommonFunction implements Function<Throwable, Object> {
    public final int kind;

    public CommonFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Throwable error) {
        return Boolean.FALSE;
    }
}
