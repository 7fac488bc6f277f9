/*
 * Adapts a Kotlin Function1 to the RxJava Consumer and Function interfaces, so one lambda can be
 * passed where either is expected. accept forwards the emitted value to the callback and drops its
 * result, while apply forwards the value and returns the callback's result. The kind set at
 * construction does not change the target: every kind invokes the same stored callback.
 */
package app.speakers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class SpeakerProfileConsumer implements Consumer, Function {

    // Selects which view model callback is forwarded to.
    public final int kind;

    public final Function1 callback;

    public SpeakerProfileConsumer(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Function1 function1 = this.callback;
                // Kinds 0 and 1 check for a null callback and throw from Intrinsics; the other
                // kinds call it directly, so a null callback fails there with a
                // NullPointerException.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 1:
                Function1 function12 = this.callback;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                return;
            case 2:
                this.callback.invoke(obj);
                return;
            case 3:
                this.callback.invoke(obj);
                return;
            case 4:
                this.callback.invoke(obj);
                return;
            case 5:
                this.callback.invoke(obj);
                return;
            case 6:
                this.callback.invoke(obj);
                return;
            case 7:
                this.callback.invoke(obj);
                return;
            case 9:
                this.callback.invoke(obj);
                return;
            default:
                this.callback.invoke(obj);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 8, kind 11 and every other value all return the callback's result unchanged.
        int i = this.kind;
        if (i == 8) {
            return this.callback.invoke(obj);
        }
        if (i != 11) {
            return this.callback.invoke(obj);
        }
        return this.callback.invoke(obj);
    }
}
