package com.valvabex.zhixiaomei.rx;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvabex.zhixiaomei.Constant;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the one Retrofit instance for the app's server at Constant.getBaseUrl(). Every reply
 * comes in the envelope {"code":200,"msg":"...","data":payload}; the envelope converter unwraps
 * it, so service methods declare the payload type (ResponseBody returns still get the raw body).
 * Request bodies go through the scalars and Gson converters.
 */
public class RetrofitUtils {
    private static final int TIMEOUT_SECONDS = 15;
    private static volatile RetrofitUtils instance;

    private final Retrofit mRetrofit;

    private RetrofitUtils() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
        Gson gson = new Gson();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(Constant.getBaseUrl())
                .client(client)
                .addConverterFactory(new EnvelopeConverterFactory(gson))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitUtils getInstance() {
        if (instance == null) {
            synchronized (RetrofitUtils.class) {
                if (instance == null) {
                    instance = new RetrofitUtils();
                }
            }
        }
        return instance;
    }

    /**
     * An implementation of the given Retrofit service interface.
     */
    public <T> T getProxy(Class<T> service) {
        return mRetrofit.create(service);
    }

    /**
     * Reads reply bodies as the envelope. A code other than 200 throws an ApiException carrying
     * the code and msg; a 200 with null or missing data throws an ApiException with code 200 and
     * msg, which RxSubscriber reports through _onNull. Otherwise data is converted to the declared
     * type: a String return gets a string value as is and any other JSON as its text, an Object
     * return gets Gson's generic tree (maps, lists, numbers, strings, booleans).
     */
    private static class EnvelopeConverterFactory extends Converter.Factory {
        private final Gson gson;

        EnvelopeConverterFactory(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return (Converter<ResponseBody, Object>) body -> {
                try {
                    JsonObject envelope = JsonParser.parseString(body.string()).getAsJsonObject();
                    String code = text(envelope.get("code"));
                    String msg = text(envelope.get("msg"));
                    if (!HttpCode.CODE_200.getCode().equals(code)) {
                        throw new ApiException(code, msg);
                    }
                    JsonElement data = envelope.get("data");
                    if (data == null || data.isJsonNull()) {
                        throw new ApiException(code, msg);
                    }
                    if (type == String.class) {
                        return data.isJsonPrimitive() ? data.getAsString() : data.toString();
                    }
                    return gson.fromJson(data, type);
                } finally {
                    body.close();
                }
            };
        }

        private static String text(JsonElement element) {
            return element == null || element.isJsonNull() ? "" : element.getAsString();
        }
    }
}
