/*
 * Builds one Retrofit ApiService whose OkHttp client adds the language, the device pid and, when
 * present, the user token to every request. The single instance is created on the first
 * getInstance call, and the base URL is read at that moment only.
 */
package ph.com.TelbeBex.www.network

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ph.com.TelbeBex.www.utils.DeviceUtil
import ph.com.TelbeBex.www.utils.language.LanguageUtil
import ph.com.TelbeBex.www.utils.user.UserUtil

/**
 * Retrofit 网络请求管理：每个请求带上登录用户的 token、设备 pid 和语言
 */
class RetrofitManager private constructor() {

    /**
     * 设备标识，同意隐私政策后才读取
     */
    private var pid: String = ""

    /**
     * The interceptor reads language, pid and token on each request, so a change takes effect on
     * the next call without rebuilding the client.
     */
    private val headerInterceptor = Interceptor { chain ->
        val builder = chain.request().newBuilder()
            .header("lang", if (LanguageUtil.getInstance().isZh) "zh" else "en")
            .header("pid", pid)
        // With no token, the header is left out rather than sent empty.
        UserUtil.getInstance().token?.let { builder.header("token", it) }
        chain.proceed(builder.build())
    }

    val service: ApiService = Retrofit.Builder()
        .baseUrl(UrlHelper.getBaseUrl())
        .client(
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(headerInterceptor)
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)

    /**
     * Until this runs, pid is empty and every request carries an empty pid header.
     */
    fun initPid() {
        pid = DeviceUtil.getDeviceKey()
    }

    private object Inner {
        val instance = RetrofitManager()
    }

    companion object {
        @JvmStatic
        fun getInstance() = Inner.instance
    }
}
