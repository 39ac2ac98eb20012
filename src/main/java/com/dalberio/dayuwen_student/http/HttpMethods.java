/*
 * Builds the single Retrofit instance used for HTTP calls. It has an OkHttp client with a 50 MB
 * disk cache, a network interceptor that rewrites cache headers by connectivity, body-level
 * logging and a token header, plus Gson and RxJava2 adapters against Constants.BASE_URL. The
 * private constructor runs once, lazily, when getInstance first touches SingletonHolder.
 */
package com.dalberio.dayuwen_student.http;

import com.dalberio.dayuwen_student.Constants;
import com.dalberio.dayuwen_student.utils.SystemUtil;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpMethods {
    //软件单例
    private Retrofit retrofit;
    /**
     * Shared session token read by RequestHeaderInterceptor on each request; when null or empty,
     * the saved preference value is sent instead.
     */
    public static String token ;
    //构造方法，私有
    private HttpMethods() {
        //手动创建一个OkHttpClient并设置超时时间缓存等设置
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        File cacheFile = new File(Constants.PATH_DATA);
        // 1024 * 1024 * 50 = 52,428,800 bytes, kept under Constants.PATH_DATA.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 50); //50Mb 缓存的大小
        Interceptor cacheInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                //网络判断是否有网
                if (!SystemUtil.isNetworkConnected()) {
                    // FORCE_CACHE marks the request only-if-cached with unlimited staleness.
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                }
                Response response = chain.proceed(request);
                //有网，设置缓存
                if (SystemUtil.isNetworkConnected()) {
                    // max-age=0 lets the response be stored but makes it stale at once, so later
                    // online requests revalidate with the server.
                    int maxAge = 0;
                    return response.newBuilder()
                            .header("Cache-Control", "public, max-age=" + maxAge)
                            .removeHeader("Pragma")
                            .build();
                } else {//无网，设置离线4周缓存
                    // 60 * 60 * 24 * 28 = 2,419,200 seconds, so a copy up to 28 days stale is
                    // accepted.
                    int maxStale = 60 * 60 * 24 * 28; // tolerate 4-weeks stale
                    return response.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                            .removeHeader("Pragma")
                            .build();
                }
            }
        };
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new LoggerInterceptor());
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // As a network interceptor it sees the server's response, so the Cache-Control it writes
        // is what the cache records.
        builder.addNetworkInterceptor(cacheInterceptor);
        // Interceptors run in the order added, so logging sees each request before the token
        // header is attached.
        builder.addInterceptor(loggingInterceptor);
        builder.addInterceptor(new RequestHeaderInterceptor());
        builder.cache(cache);
        //连接超时时间
        builder.connectTimeout(5, TimeUnit.SECONDS);
        //读取超时时间
        builder.readTimeout(15,TimeUnit.SECONDS);
        //写入超时时间
        builder.writeTimeout(15,TimeUnit.SECONDS);
        //失败后是否重新连接
        builder.retryOnConnectionFailure(true);
        //创建Retrofit
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(Constants.BASE_URL)
                .build();
    }

    // 内部 静态类
    private static class SingletonHolder {
        /**
         * The JVM initialises the holder class once, on first access, giving lazy, thread-safe
         * creation; only the Retrofit is kept.
         */
        private static final Retrofit INSTANCE = new HttpMethods().getServer();
    }

    public static Retrofit getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private Retrofit getServer() {
        return retrofit;
    }

}
