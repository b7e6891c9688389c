package com.cyrobex.assemblylinerejectionreworkregister.RestAdapter;

import com.cyrobex.assemblylinerejectionreworkregister.Constants.Constants;
import com.squareup.okhttp.OkHttpClient;

import retrofit.Endpoint;
import retrofit.RequestInterceptor;
import retrofit.client.OkClient;

/**
 * Holds one shared Retrofit adapter and HTTP client, created lazily on first request.
 */
public class RestAdapter {
    /**
     * Volatile, so the double-checked lock below never hands out a half-built instance.
     */
    private static volatile RestAdapter instance;
    private static OkHttpClient okHttpClient;
    private static retrofit.RestAdapter restAdapter;
    /**
     * Reads Constants.BASE_URL on every request, so a link saved in the settings takes effect
     * without rebuilding the adapters.
     */
    private static final Endpoint baseUrl = new Endpoint() {
        @Override
        public String getUrl() {
            return Constants.BASE_URL;
        }

        @Override
        public String getName() {
            return "default";
        }
    };

    private RestAdapter() {
    }

    /**
     * The adapter and client are built inside the lock, so concurrent first calls build them only
     * once; instance is set last, so a caller that sees it also sees them.
     */
    private static RestAdapter getInstance() {
        if (instance == null) {
            synchronized (RestAdapter.class) {
                if (instance == null) {
                    initOkHttpClient();
                    createRestAdapter();
                    instance = new RestAdapter();
                }
            }
        }
        return instance;
    }

    private static void initOkHttpClient() {
        okHttpClient = new OkHttpClient();
    }

    private static void createRestAdapter() {
        restAdapter = new retrofit.RestAdapter.Builder()
                .setClient(new OkClient(okHttpClient))
                .setEndpoint(baseUrl)
                .setLogLevel(retrofit.RestAdapter.LogLevel.FULL)
                .build();
    }

    /**
     * Returns the latest adapter; once addRequestInterceptor has run, this is the cookie-bearing
     * one.
     */
    public static retrofit.RestAdapter getRestAdapter() {
        getInstance(); // initializes the client and adapter on first use
        return restAdapter;
    }

    /**
     * Replaces the shared adapter on every call, so later calls to getRestAdapter also send this
     * cookie. The client must already exist, so getRestAdapter has to run first or the client is
     * null.
     */
    public static retrofit.RestAdapter addRequestInterceptor(final String cookieValue) {
        // BASIC logging keeps the session cookie header out of the log
        restAdapter = new retrofit.RestAdapter.Builder()
                .setClient(new OkClient(okHttpClient))
                .setEndpoint(baseUrl)
                .setRequestInterceptor(getRequestInterceptor(cookieValue))
                .setLogLevel(retrofit.RestAdapter.LogLevel.BASIC)
                .build();
        return restAdapter;
    }

    private static RequestInterceptor getRequestInterceptor(final String cookieValue) {
        return new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade request) {
                // Sends the same fixed cookie value on every request made through this adapter.
                request.addHeader(Constants.Key_Server, cookieValue);
            }
        };
    }
}
