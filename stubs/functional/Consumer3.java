// Stand-in for io.reactivex.functions.Function under the name the app's classes implement it by
// (app.support.TaskCallable, app.init.CompositeFunctions ...), so that RxJava accepts them.
package functional;

public interface Consumer3 extends io.reactivex.functions.Function<Object, Object> {
}
