/*
 * Builds the app's HTTP stack for Dagger. Base URL strings, a Gson with custom adapters, the
 * RxJava3 call adapter, a disk cache and two interceptors feed one singleton OkHttpClient.
 * buildRetrofit then joins that client with a base URL and a converter to make a Retrofit for each
 * API. The unqualified URL and Retrofit serve RiderApi and the error converter. The hermes,
 * civicInfo and storage services each build their own Retrofit inline from their named URL. The
 * salesforce Retrofit uses a default Gson without the custom adapters. Only the cache and the
 * OkHttpClient are singletons, so every other provider builds a new object on each injection.
 */
package app.di

import android.content.Context
import android.os.Build
import app.civicinfo.CivicInfoService
import app.hermes.HermesApi
import app.rider.RiderApi
import app.storage.StorageService
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixnonia.android.rider.ApiUrls
import com.ixnonia.android.rider.api.ixnonia.response.IxnoniaApiError
import com.ixnonia.android.rider.api.salesforce.SalesforceService
import com.ixnonia.android.rider.util.DateTypeAdapter
import com.ixnonia.android.rider.util.LatLngTypeAdapter
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import javax.inject.Named
import javax.inject.Singleton

/**
 * The HTTP clients of the app's APIs. Every base URL comes from [ApiUrls]; all services share one
 * OkHttpClient (response cache, user agent, logging).
 */
@Module
class NetworkModule {

    /**
     * This String has no qualifier, so it is the base URL that provideApiRetrofit receives, and
     * through it RiderApi and the error converter.
     */
    @Provides
    fun provideApiBaseUrl(): String = ApiUrls.API_URL

    @Provides
    @Named("hermes")
    fun provideHermesBaseUrl(): String = ApiUrls.HERMES_URL

    @Provides
    @Named("civicInfo")
    fun provideCivicInfoBaseUrl(): String = ApiUrls.CIVIC_INFO_URL

    @Provides
    @Named("storage")
    fun provideStorageBaseUrl(): String = ApiUrls.STORAGE_URL

    /**
     * Dates go through [DateTypeAdapter] and map positions through [LatLngTypeAdapter]; keys are
     * the field names.
     */
    @Provides
    fun provideGson(): Gson = GsonBuilder()
        .registerTypeAdapterFactory(DateTypeAdapter.FACTORY)
        .registerTypeAdapter(LatLng::class.java, LatLngTypeAdapter())
        .create()

    /**
     * The converter wraps the injected Gson, so response bodies get the date and LatLng adapters.
     */
    @Provides
    fun provideGsonConverterFactory(gson: Gson): GsonConverterFactory = GsonConverterFactory.create(gson)

    @Provides
    fun provideRxJavaCallAdapterFactory(): RxJava3CallAdapterFactory = RxJava3CallAdapterFactory.create()

    @Provides
    fun provideIoScheduler(): Scheduler = Schedulers.io()

    @Provides
    @Named("computation")
    fun provideComputationScheduler(): Scheduler = Schedulers.computation()

    /**
     * It is a singleton so that one Cache owns the directory, because OkHttp expects no two Cache
     * instances to share one directory. The size limit is in bytes.
     */
    @Provides
    @Singleton
    fun provideHttpCache(context: Context): Cache = Cache(File(context.cacheDir, HTTP_CACHE_DIR), HTTP_CACHE_SIZE)

    /**
     * BASIC logs only the request and response lines, with method, URL, status, time and body
     * size. It does not log headers or bodies.
     */
    @Provides
    fun provideLogLevel(): HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.BASIC

    @Provides
    @Named("logging")
    fun provideLoggingInterceptor(level: HttpLoggingInterceptor.Level): Interceptor =
        HttpLoggingInterceptor().setLevel(level)

    /**
     * header() replaces any User-Agent already set. With release "13" the value starts "Android
     * 13; " followed by the device model.
     */
    @Provides
    @Named("userAgent")
    fun provideUserAgentInterceptor(): Interceptor = Interceptor { chain ->
        chain.proceed(
            chain.request().newBuilder()
                .header("User-Agent", "Android ${Build.VERSION.RELEASE}; ${Build.MODEL}")
                .build()
        )
    }

    /**
     * The user agent is set before the logging interceptor runs, so the log shows it.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        cache: Cache,
        @Named("logging") loggingInterceptor: Interceptor,
        @Named("userAgent") userAgentInterceptor: Interceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .cache(cache)
        .addInterceptor(userAgentInterceptor)
        .addInterceptor(loggingInterceptor)
        .build()

    /**
     * This is the unqualified Retrofit that RiderApi and provideErrorConverter receive. It is not
     * scoped, so each injection builds a new Retrofit on the shared client.
     */
    @Provides
    fun provideApiRetrofit(
        baseUrl: String,
        converterFactory: GsonConverterFactory,
        callAdapterFactory: RxJava3CallAdapterFactory,
        client: OkHttpClient
    ): Retrofit = buildRetrofit(baseUrl, converterFactory, callAdapterFactory, client)

    /**
     * GsonConverterFactory.create() uses a default Gson, so DateTypeAdapter and LatLngTypeAdapter
     * do not apply to feedback calls.
     */
    @Provides
    @Named("salesforce")
    fun provideSalesforceRetrofit(
        callAdapterFactory: RxJava3CallAdapterFactory,
        client: OkHttpClient
    ): Retrofit = buildRetrofit(ApiUrls.FEEDBACK_URL, GsonConverterFactory.create(), callAdapterFactory, client)

    @Provides
    fun provideRiderService(retrofit: Retrofit): RiderApi = retrofit.create(RiderApi::class.java)

    @Provides
    fun provideSalesforceService(@Named("salesforce") retrofit: Retrofit): SalesforceService =
        retrofit.create(SalesforceService::class.java)

    /**
     * Reads an error response body of the API as an [IxnoniaApiError].
     */
    @Provides
    fun provideErrorConverter(retrofit: Retrofit): Converter<ResponseBody, IxnoniaApiError> =
        retrofit.responseBodyConverter(IxnoniaApiError::class.java, arrayOfNulls(0))

    /**
     * Hermes, civic info and storage each build a Retrofit inline rather than through a named
     * Retrofit binding. They still share the converter, the call adapter and the singleton client,
     * so the cache and interceptors apply.
     */
    @Provides
    fun provideHermesService(
        @Named("hermes") baseUrl: String,
        converterFactory: GsonConverterFactory,
        callAdapterFactory: RxJava3CallAdapterFactory,
        client: OkHttpClient
    ): HermesApi = buildRetrofit(baseUrl, converterFactory, callAdapterFactory, client).create(HermesApi::class.java)

    @Provides
    fun provideCivicInfoService(
        @Named("civicInfo") baseUrl: String,
        converterFactory: GsonConverterFactory,
        callAdapterFactory: RxJava3CallAdapterFactory,
        client: OkHttpClient
    ): CivicInfoService =
        buildRetrofit(baseUrl, converterFactory, callAdapterFactory, client).create(CivicInfoService::class.java)

    @Provides
    fun provideStorageService(
        @Named("storage") baseUrl: String,
        converterFactory: GsonConverterFactory,
        callAdapterFactory: RxJava3CallAdapterFactory,
        client: OkHttpClient
    ): StorageService =
        buildRetrofit(baseUrl, converterFactory, callAdapterFactory, client).create(StorageService::class.java)

    /**
     * Passing the client here gives every service the same cache, user agent and logging. Each
     * Retrofit registers exactly one converter factory and one call adapter factory.
     */
    private fun buildRetrofit(
        baseUrl: String,
        converterFactory: Converter.Factory,
        callAdapterFactory: RxJava3CallAdapterFactory,
        client: OkHttpClient
    ): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(converterFactory)
        .addCallAdapterFactory(callAdapterFactory)
        .client(client)
        .build()

    companion object {
        private const val HTTP_CACHE_DIR = "http"
        // 10 × 1024 × 1024 = 10,485,760 bytes, or 10 MiB of cached responses.
        private const val HTTP_CACHE_SIZE = 10L * 1024 * 1024
    }
}
