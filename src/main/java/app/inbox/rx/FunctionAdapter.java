/*
 * Wraps one Function1 so it can be handed to code that expects a Consumer2 or a Consumer3. accept
 * invokes the function and discards its result, while apply invokes it and returns the result cast
 * to a type picked by mode. The function and the mode are both fixed at construction and neither
 * method changes them, so a given adapter behaves the same way on every call. Every arm of accept
 * does the same thing, so the mode only has an effect when apply is called.
 */
package app.inbox.rx;

import app.domain.inbox.InboxMessagesMetaDomainModel;
import app.domain.inbox.InboxMessageDomainModel;
import app.domain.inbox.InboxThreadDomainModel;
import app.domain.inbox.InboxThreadsMetaDomainModel;

import banners.BannerOptional;

import results.DomainResult;

import runtime.Checks;

import reactive.Consumer2;
import reactive.Consumer3;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a single-argument function to the consumer and mapping interfaces;
 * the mode only selects the result cast.
 */
public final class FunctionAdapter implements Consumer2, Consumer3 {
    /**
     * Called once per accept or apply call, with the incoming object as its only argument; the
     * adapter keeps no state between calls.
     */
    public final Function1 function;
    /**
     * Mode values not listed in a switch go to its default arm; in apply that means a cast to
     * DomainResult, for example for mode 27 or -1.
     */
    public final int mode;

    /**
     * The constructor takes the mode first and the function second, the reverse of the field
     * order.
     */
    public FunctionAdapter(int i, Function1 function1) {
        this.mode = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        // All arms here run the same three steps, so an unlisted mode such as 1 or 99 reaches the
        // default arm and behaves exactly like mode 0.
        switch (this.mode) {
            case 0:
                Function1 function1 = this.function;
                // The function is passed to Checks.checkNotNullParameter before each call, and the
                // value that invoke returns is dropped.
                Checks.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 2:
                Function1 function12 = this.function;
                Checks.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                return;
            case 5:
                Function1 function13 = this.function;
                Checks.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(obj);
                return;
            case 10:
                Function1 function14 = this.function;
                Checks.checkNotNullParameter(function14, "$tmp0");
                function14.invoke(obj);
                return;
            case 11:
                Function1 function15 = this.function;
                Checks.checkNotNullParameter(function15, "$tmp0");
                function15.invoke(obj);
                return;
            case 12:
                Function1 function16 = this.function;
                Checks.checkNotNullParameter(function16, "$tmp0");
                function16.invoke(obj);
                return;
            case 16:
                Function1 function17 = this.function;
                Checks.checkNotNullParameter(function17, "$tmp0");
                function17.invoke(obj);
                return;
            case 18:
                Function1 function18 = this.function;
                Checks.checkNotNullParameter(function18, "$tmp0");
                function18.invoke(obj);
                return;
            case 19:
                Function1 function19 = this.function;
                Checks.checkNotNullParameter(function19, "$tmp0");
                function19.invoke(obj);
                return;
            case 22:
                Function1 function110 = this.function;
                Checks.checkNotNullParameter(function110, "$tmp0");
                function110.invoke(obj);
                return;
            case 23:
                Function1 function111 = this.function;
                Checks.checkNotNullParameter(function111, "$tmp0");
                function111.invoke(obj);
                return;
            case 25:
                Function1 function112 = this.function;
                Checks.checkNotNullParameter(function112, "$tmp0");
                function112.invoke(obj);
                return;
            default:
                Function1 function113 = this.function;
                Checks.checkNotNullParameter(function113, "$tmp0");
                function113.invoke(obj);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Each cast happens here, after the function returns, so a result of another type throws
        // ClassCastException at the cast and not inside the function. A null result passes any
        // cast and is returned as null.
        switch (this.mode) {
            case 1:
                Function1 function1 = this.function;
                Checks.checkNotNullParameter(function1, "$tmp0");
                // Modes 1 and 17 both cast to InboxMessagesMetaDomainModel.
                return (InboxMessagesMetaDomainModel) function1.invoke(obj);
            case 3:
                Function1 function12 = this.function;
                Checks.checkNotNullParameter(function12, "$tmp0");
                return (DomainResult) function12.invoke(obj);
            case 4:
                Function1 function13 = this.function;
                Checks.checkNotNullParameter(function13, "$tmp0");
                return (InboxThreadDomainModel) function13.invoke(obj);
            case 6:
                Function1 function14 = this.function;
                Checks.checkNotNullParameter(function14, "$tmp0");
                // Modes 6 and 7 both cast to BannerOptional.
                return (BannerOptional) function14.invoke(obj);
            case 7:
                Function1 function15 = this.function;
                Checks.checkNotNullParameter(function15, "$tmp0");
                return (BannerOptional) function15.invoke(obj);
            case 8:
                Function1 function16 = this.function;
                Checks.checkNotNullParameter(function16, "$tmp0");
                // The result stays boxed, so callers receive a Boolean object and not a primitive.
                return (Boolean) function16.invoke(obj);
            case 9:
                Function1 function17 = this.function;
                Checks.checkNotNullParameter(function17, "$tmp0");
                return (DomainResult) function17.invoke(obj);
            case 13:
                Function1 function18 = this.function;
                Checks.checkNotNullParameter(function18, "$tmp0");
                return (DomainResult) function18.invoke(obj);
            case 14:
                Function1 function19 = this.function;
                Checks.checkNotNullParameter(function19, "$tmp0");
                return (DomainResult) function19.invoke(obj);
            case 15:
                Function1 function110 = this.function;
                Checks.checkNotNullParameter(function110, "$tmp0");
                return (DomainResult) function110.invoke(obj);
            case 17:
                Function1 function111 = this.function;
                Checks.checkNotNullParameter(function111, "$tmp0");
                return (InboxMessagesMetaDomainModel) function111.invoke(obj);
            case 20:
                Function1 function112 = this.function;
                Checks.checkNotNullParameter(function112, "$tmp0");
                // The result is likewise returned as a boxed Integer.
                return (Integer) function112.invoke(obj);
            case 21:
                Function1 function113 = this.function;
                Checks.checkNotNullParameter(function113, "$tmp0");
                return (DomainResult) function113.invoke(obj);
            case 24:
                Function1 function114 = this.function;
                Checks.checkNotNullParameter(function114, "$tmp0");
                return (DomainResult) function114.invoke(obj);
            case 26:
                Function1 function115 = this.function;
                Checks.checkNotNullParameter(function115, "$tmp0");
                return (InboxMessageDomainModel) function115.invoke(obj);
            case 28:
                Function1 function116 = this.function;
                Checks.checkNotNullParameter(function116, "$tmp0");
                return (InboxThreadsMetaDomainModel) function116.invoke(obj);
            // The default arm covers modes 0, 2, 5, 10, 11, 12, 16, 18, 19, 22, 23, 25, 27 and any
            // other unlisted value. It applies the same DomainResult cast as modes 3, 9, 13, 14,
            // 15, 21 and 24.
            default:
                Function1 function117 = this.function;
                Checks.checkNotNullParameter(function117, "$tmp0");
                return (DomainResult) function117.invoke(obj);
        }
    }
}
