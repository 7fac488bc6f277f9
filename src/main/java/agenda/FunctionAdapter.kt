/*
 * Wraps a Kotlin lambda so RxJava can take it as a Consumer, a one-argument Function or a
 * Function3. Each override casts the stored lambda to the arity it calls and then checks the
 * result type, and kind sets which result type the one-argument apply expects.
 */
package agenda

import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
class FunctionAdapter(lambda: Lambda<*>, val kind: Int):
    Consumer<Any?>, Function<Any?, Any?>, Function3<Any?, Any?, Any?, Any?>
{

    /**
     * Kept as an untyped kotlin.Function, so a lambda of the wrong arity is caught only when a
     * method casts it, as a ClassCastException.
     */
    val delegate: kotlin.Function<*> = lambda

    override fun apply(arg0: Any, arg1: Any, arg2: Any): Any {
        delegate as kotlin.Function3<Any?, Any?, Any?, Any?>
        return delegate.invoke(arg0, arg1, arg2) as List<*>
    }

    override fun accept(arg0: Any?) {
        delegate as Function1<Any?, Any?>
        delegate.invoke(arg0)
    }

    override fun apply(arg0: Any): Any? {
        // Kind changes only the cast, never the call: 1, 7 and any unlisted value expect Boolean?,
        // 2 to 5 and 8 expect SingleSource, and 6 expects ObservableSource; a null result passes
        // every branch.
        return when (kind) {
            1 -> {
                delegate as Function1<Any?, Any?>
                delegate.invoke(arg0) as Boolean?
            }
            2 -> {
                delegate as Function1<Any?, Any?>
                delegate.invoke(arg0) as SingleSource<*>?
            }
            3 -> {
                delegate as Function1<Any?, Any?>
                delegate.invoke(arg0) as SingleSource<*>?
            }
            4 -> {
                delegate as Function1<Any?, Any?>
                delegate.invoke(arg0) as SingleSource<*>?
            }
            5 -> {
                delegate as Function1<Any?, Any?>
                delegate.invoke(arg0) as SingleSource<*>?
            }
            6 -> {
                delegate as Function1<Any?, Any?>
                delegate.invoke(arg0) as ObservableSource<*>?
            }
            7 -> {
                delegate as Function1<Any?, Any?>
                delegate.invoke(arg0) as Boolean?
            }
            8 -> {
                delegate as Function1<Any?, Any?>
                delegate.invoke(arg0) as SingleSource<*>?
            }
            else -> {
                delegate as Function1<Any?, Any?>
                delegate.invoke(arg0) as Boolean?
            }
        }
    }
}
