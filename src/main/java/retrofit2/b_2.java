package retrofit2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CancellableContinuationImpl;

import okhttp3.Call;

/**
 * Like the body variant, but the coroutine resumes with the whole response.
 */
public final class b_2 extends HttpServiceMethod {
    public final CallAdapter d;

    public b_2(RequestFactory requestFactory, Call.Factory callFactory, Converter responseConverter, CallAdapter callAdapter) {
        super(requestFactory, callFactory, responseConverter);
        this.d = callAdapter;
    }

    // Suspends the caller's continuation until the adapted call delivers its response.
    @Override
    protected final Object adapt(retrofit2.Call call, Object[] args) {
        retrofit2.Call adaptedCall = (retrofit2.Call) d.adapt(call);
        // The continuation is taken from the last argument, as for every suspend method.
        Continuation continuation = (Continuation) args[args.length - 1];
        try {
            CancellableContinuationImpl cancellable = new CancellableContinuationImpl(yp.b_2.n(continuation), 1);
            cancellable.invokeOnCancellation(new KotlinExtensions$awaitResponse$$inlined$suspendCancellableCoroutine$lambda$1(adaptedCall));
            // Mode 2 on the callback delivers the full response rather than the body.
            adaptedCall.enqueue(new KotlinExtensions$awaitResponse$2$2(cancellable));
            Object result = cancellable.getResult();
            CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            return result;
        } catch (Exception e) {
            // Synchronous failures are routed through the continuation instead of thrown directly.
            return KotlinExtensionsKt.suspendAndThrow(e, continuation);
        }
    }
}
