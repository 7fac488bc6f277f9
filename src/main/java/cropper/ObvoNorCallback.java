/*
 * Serves as a Picasso callback, an RxJava function, a Retrofit call adapter and an observable
 * source. It chooses its behaviour by the int type and casts payload to whatever that behaviour
 * needs, so a wrong pairing of type and payload throws ClassCastException at the call. The
 * no-argument constructor makes type 7 with a new ThreadLocal payload.
 */
package cropper;

import calls.AdaptedCall;
import calls.ForwardingCallback;

import io.reactivex.internal.functions.ObjectHelper;

import com.google.android.gms.internal.measurement.h3_2;
import com.quaderel.app.ui.event.taxi.popup.ObvoNorDialogFragment;
import com.squareup.picasso.Callback;
import com.squareup.picasso.a0_2;

import io.reactivex.functions.Function;
import functional.TernaryOperation;

import java.lang.reflect.Type;

import logging.Forest;

import providers.DataProvider;

import provision.ProviderRequest;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import retrofit2.Call;
import retrofit2.CallAdapter;

public final class ObvoNorCallback implements ActionTarget, ObservableOnSubscribe, Function<Object, Object>, CallAdapter, Callback
{
    public final int type;
    public final Object payload;

    public ObvoNorCallback(Object payload, int type)
    {
        this.type = type;
        this.payload = payload;
    }

    public ObvoNorCallback()
    {
        this.type = 7;
        this.payload = new ThreadLocal();
    }

    @Override
    public void onError(Exception e)
    {
        // Type 0 needs a String payload. Any other type needs a ObvoNorDialogFragment, or
        // ClassCastException is thrown.
        switch (this.type)
        {
            case 0:
            {
                a0_2.d().f((String) this.payload).c(null);
                break;
            }
            default:
            {
                ObvoNorDialogFragment.setupScrollListener((ObvoNorDialogFragment) this.payload);
                break;
            }
        }
    }

    @Override
    public Object apply(Object t) throws Exception
    {
        // Type 3 needs exactly three arguments for a TernaryOperation payload. For example, a
        // two-element array throws "Array of size 3 expected but got 2".
        switch (this.type)
        {
            case 3:
                Object[] args = (Object[]) t;

                if (args.length != 3)
                {
                    throw new IllegalArgumentException("Array of size 3 expected but got " + args.length);
                }
                else
                {
                    return ((TernaryOperation) this.payload).apply2(args[0], args[1], args[2]);
                }
            default:
            {
                // For any other type, t is wrapped in a one-element array and passed to the
                // function in the payload's c field. A null result throws NullPointerException.
                Object zipped = ((Function<Object, Object>) ((io.reactivex.internal.operators.single.b_2) this.payload).c).apply(new Object[]{t});
                ObjectHelper.requireNonNull(zipped, "The zipper returned a null value");
                return zipped;
            }
        }
    }

    @Override
    public final Type responseType()
    {
        return (Type) this.payload;
    }

    /**
     * Uproots every planted tree.
     */
    public static void clearAll()
    {
        // Each entry is dereferenced, so a null entry throws NullPointerException before the array
        // is replaced with an empty one.
        ObvoNorCallback[] instances = Forest.instances;
        int count = instances.length;

        for (int i = 0; i < count; ++i)
        {
            instances[i].getClass();
        }
        Forest.instances = new ObvoNorCallback[0];
    }

    /**
     * Forwards the same message and arguments to each entry of Forest.instances; an empty array
     * does nothing.
     */
    public void logAll(String msg, Object... args)
    {
        ObvoNorCallback[] instances = Forest.instances;
        int count = instances.length;

        for (int i = 0; i < count; ++i)
        {
            instances[i].logAll(msg, args);
        }
    }

    @Override
    public final Object adapt(Call call)
    {
        // enqueue starts the request asynchronously, and adapted is returned before the request
        // completes. A Retrofit Call runs only once, so the same Call cannot be adapted twice.
        AdaptedCall adapted = new AdaptedCall(call);

        call.enqueue(new ForwardingCallback(1, this, adapted));
        return adapted;
    }

    @Override
    public final void onSuccess()
    {
        // Type 0 ignores success; every other type calls setupScrollListener on its fragment
        // payload, just as onError does.
        switch (this.type)
        {
            case 0:
                break;
            default:
                ObvoNorDialogFragment.setupScrollListener((ObvoNorDialogFragment) this.payload);
        }
    }

    @Override
    public final void subscribe(ObservableEmitter emitter)
    {
        // A null provider throws inside subscribe, and RxJava delivers that exception to the
        // subscriber as an error.
        ProviderRequest request = (ProviderRequest) this.payload;
        h3_2 callback = new h3_2(this, emitter, 26);
        DataProvider provider = request.provider;

        if (provider == null)
        {
            throw new RuntimeException("A provider must be initialized");
        }
        else
        {
            provider.execute(callback, request.query, request.options);
        }
    }
}
