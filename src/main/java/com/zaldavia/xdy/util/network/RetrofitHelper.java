package com.zaldavia.xdy.util.network;

import com.zaldavia.xdy.app.MyApplication;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {

    private static final String DEFAULT_SERVER = "http://203.0.113.10/interface/";

    private static Retrofit retrofit;
    private static String retrofitUrl;

    /**
     * 服务器地址(系统属性 xdy.server)，接口和图片路径都以它为前缀
     */
    public static String getServerUrl() {
        String url = System.getProperty("xdy.server", DEFAULT_SERVER);
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Synchronized so concurrent first callers share one instance.
     */
    public static synchronized Retrofit getRetrofit() {
        String url = getServerUrl();
        // Rebuilt when the xdy.server property changes. Service objects created from the old
        // instance keep the old server.
        if (retrofit == null || !url.equals(retrofitUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        // 每个请求都带上登录后保存的 token
                        Request.Builder builder = chain.request().newBuilder();
                        // Read on every request, so login and logout take effect without a
                        // rebuild. With no token saved, no header is sent.
                        String token = MyApplication.getString("token");
                        if (token != null) {
                            builder.header("token", token);
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofitUrl = url;
        }
        return retrofit;
    }
}
