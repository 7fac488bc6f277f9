package retrofit2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CancellableContinuationImpl;

import okhttp3.Call;

/**
 * Service method whose result suspends the calling coroutine and resumes it with the response
 * body.
 */
public final class a_2 extends HttpServiceMethod {
    public final CallAdapter d;

    public a_2(RequestFactory requestFactory, Call.Factory callFactory, Converter responseConverter, CallAdapter callAdapter) {
        super(requestFactory, callFactory, responseConverter);
        this.d = callAdapter;
    }

    // Suspends the caller's continuation until the adapted call delivers its body.
    @Override
    protected final Object adapt(retrofit2.Call call, Object[] args) {
        retrofit2.Call adaptedCall = (retrofit2.Call) d.adapt(call);
        // The last argument of a suspend method is always its continuation.
        Continuation continuation = (Continuation) args[args.length - 1];
        try {
            CancellableContinuationImpl cancellable = new CancellableContinuationImpl(yp.b_2.n(continuation), 1);
            // Registers cancellation so cancelling the coroutine cancels the call.
            cancellable.invokeOnCancellation(new KotlinExtensions$await$$inlined$suspendCancellableCoroutine$lambda$1(adaptedCall));
            adaptedCall.enqueue(new KotlinExtensions$await$2$2(cancellable));
            Object result = cancellable.getResult();
            CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            return result;
        } catch (Exception e) {
            // Failures thrown before suspension are rethrown through the continuation.
            return KotlinExtensionsKt.suspendAndThrow(e, continuation);
        }
    }
}
