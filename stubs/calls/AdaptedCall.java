// Stand-in for Retrofit's CompletableFutureCallAdapterFactory.CallCancelCompletableFuture (private in
// the served retrofit): the future an adapted call returns; cancelling it cancels the call.
package calls;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;

public final class AdaptedCall extends CompletableFuture<Object> {

    private final Call<?> call;

    public AdaptedCall(Call<?> call) {
        this.call = call;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            call.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
