/*
 * Builds Retrofit service proxies for a given base URL, in one of two wire formats: JSON through
 * the shared Jackson `mapper`, or protobuf through Wire. Both builders start from
 * `configureRetrofit(this, ...)` and add an RxJava2 call adapter, so service methods may return
 * RxJava2 types. `httpProvider` is resolved lazily by Koin on first access, so Koin must be
 * started before anything reads it.
 */
package app.calculator.viewmodel

import app.network.auth.HttpClientProvider
import app.util.configureRetrofit
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import org.koin.core.KoinComponent
import org.koin.core.inject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import retrofit2.converter.wire.WireConverterFactory
import java.util.TimeZone

object ApiClient : KoinComponent {

    val mapper = ObjectMapper().also { mapper ->
        mapper.registerModule(KotlinModule())
        // Unknown JSON fields are skipped rather than failing, so extra fields in a server payload
        // still deserialize.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        // The zone is read once, when this object is first initialized, and is not updated if the
        // device zone changes later.
        mapper.setTimeZone(TimeZone.getDefault())
    }

    val httpProvider: HttpClientProvider by inject()

    /**
     * `reified` keeps `T` at runtime so `T::class.java` can be handed to Retrofit; `T` must be a
     * service interface.
     */
    inline fun <reified T: Any> createInstance(baseUrl: String): T {
        val retrofit = configureRetrofit(this, Retrofit.Builder(), baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(JacksonConverterFactory.create(mapper))
            .build()
        return retrofit.create(T::class.java)
    }

    /**
     * Uses Wire's converter in place of Jackson, so `mapper` plays no part in these services.
     */
    inline fun <reified T : Any> createProtoBufferInstance(baseUrl: String): T {
        val retrofit = configureRetrofit(this, Retrofit.Builder(), baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(WireConverterFactory.create())
            .build()
        return retrofit.create(T::class.java)
    }
}
