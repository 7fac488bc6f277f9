// Stand-in for Play services' TaskCompletionSource under the name R8 gave it (p3): hands on to the
// served TaskCompletionSource. b = setResult, c = setException, d = trySetResult; task is its Task.
package p3;

import com.google.android.gms.tasks.TaskCompletionSource;

public class h_2<T> {
    public final TaskCompletionSource<T> source = new TaskCompletionSource<>();
    public final o_2<T> task = new o_2<>(source.getTask());

    public void b(T result) {
        source.setResult(result);
    }

    public void c(Exception e) {
        source.setException(e);
    }

    public boolean d(T result) {
        return source.trySetResult(result);
    }
}
