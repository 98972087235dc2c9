/*
 * Converts Retrofit request and response bodies to and from JSON through the shared Moshi
 * instance. When Retrofit asks for a converter, one adapter is looked up for the declared type and
 * reused by every call. Responses declared as String skip JSON and return the raw body text.
 */
package app.core;

import com.squareup.moshi.JsonAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import json.MoshiProvider;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads and writes the JSON bodies of the network/api interfaces with the app's Moshi (the models'
 * generated JsonAdapters), for the Retrofit that AppRootComponent builds.
 */
public final class MoshiConverter extends Converter.Factory {
    public static final MoshiConverter FACTORY = new MoshiConverter();
    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == String.class) {
            return ResponseBody::string;
        }
        // The adapter is resolved once, when the converter is made, not on every response.
        JsonAdapter<Object> adapter = MoshiProvider.getMoshi().adapter(type);
        return body -> {
            try {
                return adapter.fromJson(body.source());
            } finally {
                // Closed in finally so the body is released even when parsing throws.
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        JsonAdapter<Object> adapter = MoshiProvider.getMoshi().adapter(type);
        // Each request body is sent as UTF-8 JSON.
        return value -> RequestBody.create(adapter.toJson(value), JSON);
    }
}
