// Stand-in for Retrofit's CompletableFutureCallAdapterFactory.BodyCallAdapter.BodyCallback (private in
// the served retrofit): completes the adapted call's future with the response body, or with the
// HTTP error / failure.
package calls;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public final class ForwardingCallback implements Callback<Object> {

    public final int kind;
    public final Object adapter;
    private final AdaptedCall future;

    public ForwardingCallback(int kind, Object adapter, AdaptedCall future) {
        this.kind = kind;
        this.adapter = adapter;
        this.future = future;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        if (response.isSuccessful()) {
            future.complete(response.body());
        } else {
            future.completeExceptionally(new HttpException(response));
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        future.completeExceptionally(t);
    }
}
