// Stand-in for Stetho's OkHttp network interceptor (com.facebook.stetho:stetho-okhttp3 is not served).
// Stetho shows requests in a desktop debugger, which is not rebuilt: this one hands the chain on.
package com.facebook.stetho.okhttp3;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;

public class StethoInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
