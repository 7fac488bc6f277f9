/*
 * Adapts one Kotlin Function1 to both the RxJava Consumer and Function interfaces, so a single
 * class can stand in for many lambdas. accept runs the function and drops its result; apply runs
 * it and casts the result to the type that kind selects. The kind is fixed at construction and
 * must match how the instance is used: accept behaves the same for every kind, while apply picks
 * its cast from it.
 */
package app.event.sync;

import com.quaderel.data.database.model.event.EventDB;

import java.util.List;

import app.event.domain.EventWithComponentsDomainModel;
import kotlin.jvm.internal.Intrinsics;
import optional.BannerOptional;
import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

// Wraps a lambda as consumer or function; kind selects the result type it is cast to.
public final class SwitchingFunctionConsumer implements Consumer, Function {

    /**
     * Chooses the cast in apply: Boolean for 1, 7, 20 and every unlisted value, ObservableSource
     * for 2 and 26, List for 3 to 5, 11, 12, 14, 16 and 21 to 24, BannerOptional for 8 and 18,
     * EventWithComponentsDomainModel for 10 and 17, EventDB for 25 and SingleSource for 27.
     */
    public final int kind;

    /**
     * Called by both accept and apply; it is stored without a check, and a null function is
     * rejected by checkNotNullParameter only when one of them runs.
     */
    public final Function1 function;

    public SwitchingFunctionConsumer(final int kind, final Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    /**
     * Every branch, the default included, does the same thing, so the kind has no effect here; the
     * value the function returns is discarded.
     */
    @Override
    public final void accept(final Object p0) {
        // Cases 0, 6, 9, 13, 15 and 19 are the kinds used as consumers; they share the default's
        // body, so any other kind passed to accept behaves the same.
        switch (this.kind) {
            case 0 -> {
                final Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(p0);
            }
            case 6 -> {
                final Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(p0);
            }
            case 9 -> {
                final Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(p0);
            }
            case 13 -> {
                final Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(p0);
            }
            case 15 -> {
                final Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(p0);
            }
            case 19 -> {
                final Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(p0);
            }
            default -> {
                final Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(p0);
            }
        }
    }

    /**
     * The cast applies to the function's result, not to p0, so the function must already return
     * the selected type: a List returned where Boolean is selected throws ClassCastException,
     * while a null result passes every cast.
     */
    @Override
    public final Object apply(final Object p0) {
        // A switch expression with a default, so every int kind yields a result and none makes
        // apply throw for lack of a case.
        return switch (this.kind) {
            case 1 -> {
                final Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                yield (Boolean) tmp0.invoke(p0);
            }
            case 2 -> {
                final Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                yield (ObservableSource) tmp0.invoke(p0);
            }
            // The List casts check only the raw List type; the element types are not checked here.
            case 3 -> {
                final Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                yield (List) tmp0.invoke(p0);
            }
            case 4 -> {
                final Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                yield (List) tmp0.invoke(p0);
            }
            case 5 -> {
                final Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                yield (List) tmp0.invoke(p0);
            }
            case 7 -> {
                final Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                yield (Boolean) tmp0.invoke(p0);
            }
            case 8 -> {
                final Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                yield (BannerOptional) tmp0.invoke(p0);
            }
            case 10 -> {
                final Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                yield (EventWithComponentsDomainModel) tmp0.invoke(p0);
            }
            case 11 -> {
                final Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                yield (List) tmp0.invoke(p0);
            }
            case 12 -> {
                final Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                yield (List) tmp0.invoke(p0);
            }
            case 14 -> {
                final Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                yield (List) tmp0.invoke(p0);
            }
            case 16 -> {
                final Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                yield (List) tmp0.invoke(p0);
            }
            case 17 -> {
                final Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                yield (EventWithComponentsDomainModel) tmp0.invoke(p0);
            }
            case 18 -> {
                final Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                yield (BannerOptional) tmp0.invoke(p0);
            }
            case 20 -> {
                final Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                yield (Boolean) tmp0.invoke(p0);
            }
            case 21 -> {
                final Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                yield (List) tmp0.invoke(p0);
            }
            case 22 -> {
                final Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                yield (List) tmp0.invoke(p0);
            }
            case 23 -> {
                final Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                yield (List) tmp0.invoke(p0);
            }
            case 24 -> {
                final Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                yield (List) tmp0.invoke(p0);
            }
            case 25 -> {
                final Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                yield (EventDB) tmp0.invoke(p0);
            }
            case 26 -> {
                final Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                yield (ObservableSource) tmp0.invoke(p0);
            }
            // Kind 27 is the only one that casts to SingleSource.
            case 27 -> {
                final Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                yield (SingleSource) tmp0.invoke(p0);
            }
            // Reached by the consumer kinds 0, 6, 9, 13, 15 and 19, by 28, and by any value
            // outside 0 to 27, so applying one of them expects a Boolean result.
            default -> {
                final Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                yield (Boolean) tmp0.invoke(p0);
            }
        };
    }
}
