/*
 * Builds the Retrofit client for UpdateApi on the first call of getService and returns that same
 * instance on later calls. The base URL comes from the system property api.base.url when it is
 * set, otherwise from the built-in default, and Gson decodes the bodies. Callers get an Object and
 * must cast it to UpdateApi.
 */
package app.core.shared.base.net;

import app.core.shared.base.api.UpdateApi;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the update service, built on first use against the app's base URL.
 */
public final class ServiceHolder {
    private Object service;

    public Object getService() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.base.url", "https://api.example/tmcui/tmc/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(UpdateApi.class);
        }
        return service;
    }
}
