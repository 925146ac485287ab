package unnamed

import com.weldevio.gengerator.BuildConfig
import com.weldevio.gengerator.net.ApiService
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's one Retrofit client. The base URL comes from BuildConfig (a setting that points at
 * the server); the saved auth token goes out on every call as "Authorization: Bearer <token>",
 * beside the device's id and the app's package.
 */
object RetrofitClient {

    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val store = SessionStore.getInstance()
                val token = store.preferences.getString("auth_token", null)
                // Every call says which device and app it comes from, as getDeviceHistoryAccounts does.
                val builder = chain.request().newBuilder()
                    .header("device-id", store.deviceId())
                    .header("pkg-name", "com.weldevio.gengerator")
                if (!token.isNullOrBlank()) builder.header("Authorization", "Bearer $token")
                chain.proceed(builder.build())
            }
            .addInterceptor(TimeoutInterceptor())
            .build()
    }

    val apiService: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(BuildConfig.BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
