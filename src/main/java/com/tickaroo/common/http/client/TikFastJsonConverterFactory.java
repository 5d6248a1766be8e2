/*
 * Retrofit asks the factory once per declared type. It answers only for types implementing IModel
 * and returns null otherwise, so Retrofit tries the next factory. Responses are streamed into the
 * parser, while requests are serialized fully into memory and sent as JSON.
 */
package com.tickaroo.common.http.client;

import com.tickaroo.apimodel.android.FastJsonParser;
import com.tickaroo.sharedmodel.IModel;

import java.io.ByteArrayOutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter that reads and writes the api model ({@link IModel} types) with {@link FastJsonParser}.
 */
public class TikFastJsonConverterFactory extends Converter.Factory {

    /**
     * The content type given to every body this factory serializes.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final Class<?> rawType = getRawType(type);
        if (!IModel.class.isAssignableFrom(rawType)) {
            return null;
        }
        return new Converter<ResponseBody, IModel>() {
            @SuppressWarnings("unchecked")
            @Override
            public IModel convert(ResponseBody value) throws java.io.IOException {
                try {
                    // The raw class captured at lookup is the parse target. The body is closed in
                    // finally, so the connection is released even when parsing throws.
                    return FastJsonParser.parse(value.byteStream(), (Class<IModel>) rawType);
                } finally {
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        if (!IModel.class.isAssignableFrom(getRawType(type))) {
            return null;
        }
        return new Converter<IModel, RequestBody>() {
            @Override
            public RequestBody convert(IModel value) throws java.io.IOException {
                // The whole body is buffered first, so the request body is created from a byte
                // array of known length.
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                FastJsonParser.serialize(out, value);
                return RequestBody.create(JSON, out.toByteArray());
            }
        };
    }
}
