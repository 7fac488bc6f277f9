/*
 * Overrides b to run a call by suspending the caller's coroutine, whose Continuation is the last
 * argument. The call is adapted through d, and a lambda built from the adapted call is handed to
 * q. An r_2 wrapping the h_2 with 0 is then given to the adapted call's b.
 */
package retrofit2;

import ct.e_2;
import ct.l_2;
import ct.o0_2;
import ct.p_2;
import ct.r_2;
import ct.w_2;

import fs.h_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import okhttp3.Call;

public final class a_2 extends p_2 {
    public final e_2 d;

    public a_2(o0_2 requestFactory, Call.Factory callFactory, l_2 responseConverter, e_2 callAdapter) {
        super(requestFactory, callFactory, responseConverter);
        this.d = callAdapter;
    }

    // Suspends the caller's continuation until the adapted call delivers its body.
    @Override
    public final Object b(w_2 call, Object[] args) {
        ct.c_2 adaptedCall = (ct.c_2) d.e(call);
        // args must be non-empty and end with the continuation; otherwise the index or the cast
        // fails.
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) args[args.length - 1];
        try {
            h_2 cancellable = new h_2(1, kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation));
            cancellable.q(new KotlinExtensions$await$$inlined$suspendCancellableCoroutine$lambda$1(adaptedCall));
            adaptedCall.b(new r_2(cancellable, 0));
            Object result = cancellable.n();
            CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            return result;
        } catch (Exception e) {
            // Exceptions thrown during setup go to c_2.a together with the continuation, and its
            // value is returned instead.
            return c_2.a(e, continuation);
        }
    }
}
