package et;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Stand-in for retrofit2.converter.gson.GsonConverterFactory under its shipped name (the real one
 * is final); hands on to one made with the given Gson. A body of type kotlin.Unit is
 * read as empty, as Retrofit does.
 */
public final class a_2 extends Converter.Factory {

    private final GsonConverterFactory delegate;

    public a_2(Gson gson) {
        this.delegate = GsonConverterFactory.create(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == kotlin.Unit.class) {
            return body -> {
                body.close();
                return kotlin.Unit.INSTANCE;
            };
        }
        return delegate.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
