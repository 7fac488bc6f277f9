package dt;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Stand-in for retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory under its shipped name (the real
 * one is final). Service methods that return the shipped Single (io.reactivex.Single) or Observable (io.reactivex.Observable)
 * get RxJava's adapter for Single/Observable of the same type, its result shown under the shipped
 * type; other return types go to RxJava's factory as they are.
 */
public final class h_2 extends CallAdapter.Factory {

    private final RxJava2CallAdapterFactory delegate = RxJava2CallAdapterFactory.create();

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> raw = getRawType(returnType);
        if (raw == Single.class) {
            return shipped(Single.class, returnType, annotations, retrofit, true);
        }
        if (raw == Observable.class) {
            return shipped(Observable.class, returnType, annotations, retrofit, false);
        }
        return delegate.get(returnType, annotations, retrofit);
    }

    @SuppressWarnings("unchecked")
    private CallAdapter<?, ?> shipped(final Class<?> realType, Type returnType, Annotation[] annotations,
                                      Retrofit retrofit, final boolean single) {
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException(realType.getSimpleName() + " return type must be parameterized");
        }
        final Type item = getParameterUpperBound(0, (ParameterizedType) returnType);
        ParameterizedType realReturnType = new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return new Type[]{item};
            }

            @Override
            public Type getRawType() {
                return realType;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }
        };
        final CallAdapter<Object, Object> adapter =
                (CallAdapter<Object, Object>) delegate.get(realReturnType, annotations, retrofit);
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return adapter.responseType();
            }

            @Override
            public Object adapt(Call<Object> call) {
                Object adapted = adapter.adapt(call);
                return single ? Single.wrap((Single<Object>) adapted) : Observable.wrap((Observable<Object>) adapted);
            }
        };
    }
}
