// Stand-in for Play services' Task under the name R8 gave it (p3): wraps a served
// com.google.android.gms.tasks.Task. b(executor, listener) = addOnSuccessListener.
package p3;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

public class o_2<T> {
    public final Task<T> task;

    public o_2(Task<T> task) {
        this.task = task;
    }

    public o_2<T> b(Executor executor, OnSuccessListener<? super T> listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }
}
