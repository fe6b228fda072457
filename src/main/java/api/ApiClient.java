/*
 * Builds a Retrofit ApiService with Gson conversion and posts its callbacks to the main looper;
 * the backend.url system property overrides the given base URL whenever it is set.
 */
package api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the backend service. The system property "backend.url", when set, replaces the base URL
 * the caller names (e.g. a local stand-in server). Callbacks run on the main thread.
 */
public class ApiClient {

    public static ApiService getService(String baseUrl) {
        // Posting through a main-looper Handler lets enqueue callbacks update views directly.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("backend.url", baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build()
                .create(ApiService.class);
    }

    /**
     * Alias of getService; each call builds a new Retrofit instance.
     */
    public static ApiService create(String baseUrl) {
        return getService(baseUrl);
    }
}
