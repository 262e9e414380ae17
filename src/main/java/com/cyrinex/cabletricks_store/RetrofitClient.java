package com.cyrinex.cabletricks_store;

import com.cyrinex.cabletricks_store.interfaces.Services;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * One Retrofit instance over Services. The server's base URL is the setting
 * "cabletricks.baseUrl", which defaults to the server on this machine.
 */
public class RetrofitClient {
    public static final String BASE_URL = System.getProperty("cabletricks.baseUrl", "http://localhost:8086/");
    private static RetrofitClient myInstance;
    private final Services services;

    private RetrofitClient() {
        // Scalars comes first, so a String body (the payment JSON) goes out as written.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        services = retrofit.create(Services.class);
    }

    public static synchronized RetrofitClient getMyInstance() {
        if (myInstance == null) {
            myInstance = new RetrofitClient();
        }
        return myInstance;
    }

    public Services getServices() {
        return services;
    }
}
