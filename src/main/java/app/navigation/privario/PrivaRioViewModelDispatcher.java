/*
 * Adapts one Function1 to both the RxJava Consumer and Function interfaces, so the same object can
 * be passed wherever either callback is expected. accept discards the result of invoking the
 * function, while apply returns it.
 */
package app.navigation.privario;

import app.ui.util.CommonUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class PrivaRioViewModelDispatcher implements Consumer, Function {
    public final Function1 function;
    public final int kind;

    public PrivaRioViewModelDispatcher(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Every branch invokes the function with obj; kind only decides whether a null check on
        // the function runs first, which happens for kinds 0 and 1, while 2, 3 and other unlisted
        // values fall to default.
        switch (this.kind) {
            case 0:
                CommonUtils.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 1:
                CommonUtils.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 4:
                this.function.invoke(obj);
                return;
            case 5:
                this.function.invoke(obj);
                return;
            case 6:
                this.function.invoke(obj);
                return;
            case 7:
                this.function.invoke(obj);
                return;
            case 8:
                this.function.invoke(obj);
                return;
            default:
                this.function.invoke(obj);
                return;
        }
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Both branches return the function's result, so kind has no effect here.
        switch (this.kind) {
            case 2:
                return this.function.invoke(obj);
            default:
                return this.function.invoke(obj);
        }
    }
}
