/*
 * Adapts one Kotlin single-argument function to RxJava's Consumer and Function interfaces so it
 * can be passed where either is expected. The kind value only changes accept: kinds 0 and 1 call
 * the wrapped function directly, while the other kinds hand the value and the function to a static
 * handler on GeneralScheduleViewModel. In apply, every kind runs the same direct call, so kind has
 * no effect there.
 */
package app.schedule.ui;

import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleViewModel;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionAdapter implements Consumer, Function {
    // selects the call site of the wrapped lambda
    public final int kind;
    /**
     * Not checked at construction; a null here only fails when accept or apply reaches a branch
     * that runs Intrinsics.checkNotNullParameter, which then throws.
     */
    public final kotlin.jvm.functions.Function1 function;

    /**
     * No range check on kind: any value not matched by a case falls through to each switch's
     * default branch.
     */
    public FunctionAdapter(int kind, kotlin.jvm.functions.Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void accept(Object value) {
        // Consumer entry point, so the function's return value is never passed on from this
        // method.
        switch(kind) {
            case 0:
                // Throws before invoking if the function is null; whatever invoke returns is
                // dropped because accept returns void.
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(value);
                return;
            case 1:
                // Kind 1 does exactly what kind 0 does in accept.
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(value);
                return;
            case 2:
                // Kinds 2 to 6 do not invoke the function here; they pass the emitted value and
                // the function together to a view model handler, which decides how to use them.
                GeneralScheduleViewModel.acceptAgendaComponents(value, this.function);
                return;
            case 3:
                GeneralScheduleViewModel.acceptLoadAgendaComponentResult(value, this.function);
                return;
            case 4:
                GeneralScheduleViewModel.acceptAgendaComponentLoaded(value, this.function);
                return;
            case 5:
                GeneralScheduleViewModel.acceptSessionSelectionAnalyticsOff(value, this.function);
                return;
            case 6:
                GeneralScheduleViewModel.acceptSessionSelectionAnalyticsOn(value, this.function);
                return;
            // Reached by any kind other than 0 to 6, e.g. kind 7, kind 28 or a negative value all
            // end in this handler.
            default:
                GeneralScheduleViewModel.acceptDaysWithSessions(value, this.function);
                return;
        }
    }

    @Override
    public Object apply(Object value) {
        // All 29 numbered cases and the default do the same thing: a null check, then returning
        // the function's result for the value. For example, kind 3 and kind 40 give identical
        // output for the same input.
        switch(kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return this.function.invoke(value);
            case 1:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return this.function.invoke(value);
            case 2:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return this.function.invoke(value);
            case 3:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return this.function.invoke(value);
            case 4:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return this.function.invoke(value);
            case 5:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return this.function.invoke(value);
            case 6:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return this.function.invoke(value);
            case 7:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return this.function.invoke(value);
            case 8:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return this.function.invoke(value);
            case 9:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return this.function.invoke(value);
            case 10:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return this.function.invoke(value);
            case 11:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return this.function.invoke(value);
            case 12:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return this.function.invoke(value);
            case 13:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return this.function.invoke(value);
            case 14:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return this.function.invoke(value);
            case 15:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return this.function.invoke(value);
            case 16:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return this.function.invoke(value);
            case 17:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return this.function.invoke(value);
            case 18:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return this.function.invoke(value);
            case 19:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return this.function.invoke(value);
            case 20:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return this.function.invoke(value);
            case 21:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return this.function.invoke(value);
            case 22:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return this.function.invoke(value);
            case 23:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return this.function.invoke(value);
            case 24:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return this.function.invoke(value);
            case 25:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return this.function.invoke(value);
            case 26:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return this.function.invoke(value);
            case 27:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return this.function.invoke(value);
            case 28:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return this.function.invoke(value);
            // Negative kinds or kinds above 28 end here, with the same behaviour as the numbered
            // cases.
            default:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return this.function.invoke(value);
        }
    }
}
