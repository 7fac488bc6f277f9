package ct;

import okhttp3.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Stand-in for retrofit2.Retrofit.Builder under its shipped name (the real one is final): c sets
 * the base URL, the field b the call factory (the OkHttpClient), a adds a call adapter factory, b
 * a converter factory, d builds. Hands on to a real Retrofit.Builder.
 */
public final class q0_2 {

    public Call.Factory b;
    private final Retrofit.Builder builder = new Retrofit.Builder();

    public q0_2 c(String baseUrl) {
        builder.baseUrl(baseUrl);
        return this;
    }

    public q0_2 a(CallAdapter.Factory factory) {
        builder.addCallAdapterFactory(factory);
        return this;
    }

    public q0_2 b(Converter.Factory factory) {
        builder.addConverterFactory(factory);
        return this;
    }

    public r0_2 d() {
        if (b != null) {
            builder.callFactory(b);
        }
        return new r0_2(builder.build());
    }
}
