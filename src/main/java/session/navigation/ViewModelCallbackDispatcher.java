/*
 * Wraps one Kotlin Function1 so it can be handed to code that expects either of two consumer
 * interfaces: apply invokes it and returns its result, and accept invokes it and drops the result.
 * callbackType is fixed at construction. Across both switches, the only difference in behavior it
 * makes is a String cast of the result in apply for type 20, since every other case, listed or
 * default, runs the same null check and call.
 */
package session.navigation;

import com.quaderel.app.ui.event.agenda.session.discussion.question.AddDiscussionQuestionFragment;

import common.Checks;

import kotlin.jvm.functions.Function1;

import reactive.Consumer2;
import reactive.Consumer3;

// Bridges a Kotlin function to the reactive callbacks; the type selects the call site.
public final class ViewModelCallbackDispatcher implements Consumer2, Consumer3 {

    /**
     * Chooses the switch branch in apply and accept; it is final and so never changes after
     * construction.
     */
    public final int callbackType;

    /**
     * The wrapped function that every branch invokes with the incoming object.
     */
    public final Function1 target;

    /**
     * Neither argument is checked here; a null target reaches checkParameterNotNull only when
     * apply or accept runs.
     */
    public ViewModelCallbackDispatcher(int i, Function1 function1) {
        this.callbackType = i;
        this.target = function1;
    }

    @Override
    public final Object apply(Object obj) {
        Function1 tmp0 = this.target;
        // Types 2, 9, 21 and 24, and any unlisted value, behave alike: the target's result, of any
        // type or null, is returned unchanged.
        switch (this.callbackType) {
            case 2:
                Checks.checkParameterNotNull(tmp0, "$tmp0");
                return tmp0.invoke(obj);
            case 9:
                Checks.checkParameterNotNull(tmp0, "$tmp0");
                return tmp0.invoke(obj);
            case 20:
                int placeholder = AddDiscussionQuestionFragment.placeholder;
                Checks.checkParameterNotNull(tmp0, "$tmp0");
                // Type 20 requires a String or null result: a target returning 42 throws
                // ClassCastException, while one returning "abc" yields "abc".
                return (String) tmp0.invoke(obj);
            case 21:
                Checks.checkParameterNotNull(tmp0, "$tmp0");
                return tmp0.invoke(obj);
            case 24:
                Checks.checkParameterNotNull(tmp0, "$tmp0");
                return tmp0.invoke(obj);
            default:
                Checks.checkParameterNotNull(tmp0, "$tmp0");
                return tmp0.invoke(obj);
        }
    }

    @Override
    public final void accept(Object obj) {
        int i = this.callbackType;
        Function1 tmp0 = this.target;
        // The listed numbers here and in apply do not overlap, since apply lists 2, 9, 20, 21 and
        // 24, yet either method runs for any value through its default. Every accept case runs the
        // same check and call, so the outcome does not depend on callbackType.
        switch (i) {
            case 0:
                Checks.checkParameterNotNull(tmp0, "$tmp0");
                // The target's return value is discarded, and anything it throws propagates
                // unchanged to the caller of accept.
                tmp0.invoke(obj);
                return;
            case 1:
                Checks.checkParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 3:
                Checks.checkParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 4:
                Checks.checkParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 5:
                Checks.checkParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 6:
                Checks.checkParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 7:
                Checks.checkParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 8:
                Checks.checkParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 10:
                Checks.checkParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 11:
                Checks.checkParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 12:
                Checks.checkParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 13:
                Checks.checkParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 14:
                Checks.checkParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 15:
                Checks.checkParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 16:
                Checks.checkParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 17:
                Checks.checkParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 18:
                Checks.checkParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 19:
                Checks.checkParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 22:
                Checks.checkParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 23:
                Checks.checkParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 25:
                Checks.checkParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 26:
                Checks.checkParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 27:
                Checks.checkParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            default:
                Checks.checkParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
        }
    }
}
