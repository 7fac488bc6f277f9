package ct;

import retrofit2.Retrofit;

/**
 * Stand-in for retrofit2.Retrofit under its shipped name (the real one is final): b(service) is
 * create. Hands on to a real Retrofit.
 */
public final class r0_2 {

    public final Retrofit retrofit;

    public r0_2(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T b(Class<T> service) {
        return retrofit.create(service);
    }
}
