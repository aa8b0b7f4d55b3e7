/*
 * Wraps a Retrofit API interface so that each request runs as a blocking call and always yields a
 * DataContainor instead of throwing. A subclass fixes the API type argument, which is read by
 * reflection to build the service from a lazily created Retrofit, which in turn pulls in a lazily
 * created OkHttp client. Each call in flight is kept in a shared set so that cancel() can abort it
 * from another thread. Failures are folded into the container's code and msg.
 */
package app.net

import app.api.AuthHeaderInterceptor
import app.api.PassthroughInterceptor
import app.auth.UserSession
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.app.AppApplication
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.ParameterizedType
import java.net.ConnectException
import java.util.Collections
import java.util.concurrent.TimeUnit

open class BaseApiClient<API> : DataTaskRunner {

    /**
     * Retrofit is built on first access, and createRetrofit reads okHttpClient, so that first
     * access also builds the OkHttp client.
     */
    private val retrofitLazy = lazy { createRetrofit() }
    private val okHttpLazy = lazy { createOkHttpClient() }

    /**
     * Calls are added and removed from worker threads while cancel() iterates, so the set is
     * synchronized, and cancel() also locks it for the whole loop.
     */
    private val activeCalls = Collections.synchronizedSet(hashSetOf<Call<*>>())
    private val gson = Gson()

    private val apiClassLazy = lazy {
        // The API type comes from the direct superclass's generic argument, so the client must be
        // created as a subclass such as class X : BaseApiClient<MyApi>(); a plain BaseApiClient
        // instance has no parameterized superclass and the cast fails.
        var type = javaClass.genericSuperclass as ParameterizedType
        var data = type.actualTypeArguments[0]
        data as Class<API>
    }

    val apiClass : Class<API>
        get() = apiClassLazy.value

    val apiService by lazy { retrofit.create(apiClass) }

    val okHttpClient: OkHttpClient
        get() = okHttpLazy.value

    val retrofit: Retrofit
        get() = retrofitLazy.value

    /**
     * task runs with the service as receiver, e.g. execute { getUser(id) }.
     */
    fun <OUT> execute(task: API.() -> Call<DataContainor<OUT>>) : DataContainor<OUT> {
        return executeCall(apiService.task())
    }

    /**
     * call.execute() blocks the calling thread, so callers run this off the main thread.
     */
    fun <D> executeCall(call: Call<DataContainor<D>>) : DataContainor<D> {
        activeCalls.add(call)

        var result : DataContainor<D> = DataContainor()

        try {
            try {
                val response = call.execute()
                if (response.isSuccessful) {
                    result.apply {
                        val data = response.body()
                        if (data != null) {
                            // The parsed body replaces the fresh container entirely; an empty body
                            // leaves the fresh one with code 2.
                            result = data
                        } else {
                            code = 2
                            msg = "No illegal message"
                        }
                    }
                } else {
                    // For a non-2xx reply the HTTP status becomes the code, and the error body is
                    // parsed as a DataContainor to take its msg. If that text is not JSON, the
                    // Gson exception reaches the catch below, which replaces code and msg.
                    result.code = response.code()
                    val errStr = response.errorBody()?.string() ?: "No illegal message"
                    val errorContainer = gson.fromJson(errStr, DataContainor::class.java)
                    result.msg = if (errorContainer != null) errorContainer.msg else errStr
                }
            } catch (e : Exception) {
                // 用于捕捉其他错误
                result.code = if (UserSession.token.isEmpty()) 4 else 2
                // Connection failures get the localized resource text; anything else gets the
                // exception message.
                result.msg = if(e is ConnectException) AppApplication.appContext.getString(R.string.loading_error) else (e.message ?: "No illegal message")
            }
        } finally {
            // Removal sits in finally so finished or failed calls never stay in the set; after
            // cancel() has cleared the set it is a no-op.
            activeCalls.remove(call)
        }

        return result
    }

    override fun cancel() {
        // Already-cancelled calls are skipped, then the set is emptied.
        synchronized(activeCalls) {
            activeCalls
                    .filter {it ->
                        !it.isCanceled
                    }.forEach {
                        it.cancel()
                    }

            activeCalls.clear()
        }
    }

    /**
     * Interceptors run in the order they are added, the auth one first; each timeout is three
     * minutes.
     */
    open fun createOkHttpClient() : OkHttpClient {
        return OkHttpClient.Builder()
                .addInterceptor(AuthHeaderInterceptor())
                .addInterceptor(PassthroughInterceptor())
                .connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(3, TimeUnit.MINUTES)
                .build()
    }


    // 生成 Retrofit ,这里写成可变函数，可自行更改
    open fun createRetrofit() : Retrofit {
        // The base URL comes from a system property with a fallback; Retrofit rejects a base URL
        // that lacks the trailing slash.
        return Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", "https://api.example/tmcui/tmc/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build()
    }
}
