/*
 * Adapts one Kotlin Function1 to RxJava's Function and Consumer interfaces, so the same callback
 * can either map stream items or receive them. As a Consumer, every type value, including values
 * without their own case, passes the item to the callback and ignores the result. As a Function,
 * type 0 casts the callback's result to String, and every other type returns the result unchanged.
 */
package app.navigation.bralavo;

import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadFragment;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class BralaVoThreadConsumer implements Function, Consumer {

    /**
     * Selects the branch in accept and apply; accept behaves the same for every value.
     */
    public final int type;
    /**
     * Invoked once per item in both roles. It must be non-null, or the first item throws.
     */
    public final Function1 callback;

    public BralaVoThreadConsumer(int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) {
        // The cases cover 1 to 28 except 11. Every one of them, like the default, only invokes the
        // callback with the item, so 11, 0 or any other value behaves identically.
        switch (this.type) {
            case 1:
                this.callback.invoke(o);
                return;
            case 2:
                this.callback.invoke(o);
                return;
            case 3:
                this.callback.invoke(o);
                return;
            case 4:
                this.callback.invoke(o);
                return;
            case 5:
                this.callback.invoke(o);
                return;
            case 6:
                this.callback.invoke(o);
                return;
            case 7:
                this.callback.invoke(o);
                return;
            case 8:
                this.callback.invoke(o);
                return;
            case 9:
                this.callback.invoke(o);
                return;
            case 10:
                this.callback.invoke(o);
                return;
            case 12:
                this.callback.invoke(o);
                return;
            case 13:
                this.callback.invoke(o);
                return;
            case 14:
                this.callback.invoke(o);
                return;
            case 15:
                this.callback.invoke(o);
                return;
            case 16:
                this.callback.invoke(o);
                return;
            case 17:
                this.callback.invoke(o);
                return;
            case 18:
                this.callback.invoke(o);
                return;
            case 19:
                this.callback.invoke(o);
                return;
            case 20:
                this.callback.invoke(o);
                return;
            case 21:
                this.callback.invoke(o);
                return;
            case 22:
                this.callback.invoke(o);
                return;
            case 23:
                this.callback.invoke(o);
                return;
            case 24:
                this.callback.invoke(o);
                return;
            case 25:
                this.callback.invoke(o);
                return;
            case 26:
                this.callback.invoke(o);
                return;
            case 27:
                this.callback.invoke(o);
                return;
            case 28:
                this.callback.invoke(o);
                return;
            default:
                this.callback.invoke(o);
                return;
        }
    }

    @Override
    public final Object apply(Object o) {
        switch (this.type) {
            case 0:
                int i3 = BralaVoThreadFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                // The cast throws ClassCastException if the callback returns something other than
                // a String, such as an Integer; a null result passes through.
                return (String) this.callback.invoke(o);
            default:
                // Other types hand back the callback's result as it is.
                return this.callback.invoke(o);
        }
    }
}
