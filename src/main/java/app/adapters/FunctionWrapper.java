/*
 * Lets one Kotlin single-argument function be handed to RxJava either as a Function, where its
 * result flows on, or as a Consumer, where the result is dropped. The integer type is fixed at
 * construction, and both methods read it on every call. In apply it picks the class the result is
 * cast to. In accept every value runs the same code. Neither method checks the function until it
 * is called, so a wrapper built with a null function is only rejected on first use, inside the Rx
 * pipeline rather than where it was built.
 */
package app.adapters;

import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel;

import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import booking.BookingEvent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Kotlin function to the Rx consumer and function interfaces; the type picks the cast applied to the result.
 */
public final class FunctionWrapper implements Function, Consumer {

    /**
     * Branch selector shared by apply and accept; any int is accepted, and values outside 0 to 27
     * reach the default branch of each switch.
     */
    public final int type;

    /**
     * The wrapped function; both methods pass the incoming item to it unchanged, and the wrapper
     * keeps no other state.
     */
    public final Function1 function;

    /**
     * Stores both arguments without validation; the null check on the function runs later, at each
     * apply or accept call.
     */
    public FunctionWrapper(int i, Function1 function1) {
        this.type = i;
        this.function = function1;
    }

    /**
     * The cast in each branch only narrows the static type. A result of another type fails here
     * with ClassCastException instead of later in the stream. Type 4 expects BookingEvent, type 23 expects
     * PelraVanMeetingDomainModel, types 6, 10, 12, 14, 16, 18 and 25 expect Boolean, and
     * every other value, including ones not listed, expects List.
     */
    @Override
    public final Object apply(Object obj) {
        // Worked cases: with type 4 a BookingEvent result comes back as is, while a List result
        // from the same function throws ClassCastException here; with type 99 the default branch
        // casts to List. A null result passes every cast and is returned as null.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 1:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 2:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 3:
            case 5:
            case 9:
            case 11:
            case 13:
            case 15:
            case 17:
            case 22:
            case 24:
            default:
                // Types 3, 5, 9, 11, 13, 15, 17, 22 and 24 have their own branches in accept but
                // share the List cast with default here.
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 4:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (BookingEvent) this.function.invoke(obj);
            case 6:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Boolean) this.function.invoke(obj);
            case 7:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 8:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 10:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Boolean) this.function.invoke(obj);
            case 12:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Boolean) this.function.invoke(obj);
            case 14:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Boolean) this.function.invoke(obj);
            case 16:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Boolean) this.function.invoke(obj);
            case 18:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Boolean) this.function.invoke(obj);
            case 19:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 20:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 21:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 23:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (PelraVanMeetingDomainModel) this.function.invoke(obj);
            case 25:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Boolean) this.function.invoke(obj);
            case 26:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 27:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
        }
    }

    /**
     * Calls the function for its side effect and discards the return value, so no cast is applied
     * and a function of any result type works.
     */
    @Override
    public final void accept(Object obj) {
        // Every branch below runs the same null check and invoke, so the type has no effect on
        // behaviour here; a type such as 4, which apply casts to BookingEvent, behaves exactly
        // like 3.
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            case 4:
            case 6:
            case 7:
            case 8:
            case 10:
            case 12:
            case 14:
            case 16:
            case 18:
            case 19:
            case 20:
            case 21:
            case 23:
            case 25:
            case 26:
            case 27:
            default:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 11:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 13:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 15:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 17:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 22:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 24:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
        }
    }
}
