// Stand-in for the SDK common module's network layer (com.taptap.sdk.common.network), outside code
// this build cannot have: Retrofit over OkHttp with TapJson's kotlinx.serialization converter.
// While the setting tapsdk.server (a system property, set by standin.server.PlatformServer) holds
// an address, every request goes there instead of the host in the code, keeping its path and
// query. The options are not used: the stand-in signs a request with the account's key id alone
// (signedInAccount).
package com.taptap.sdk.common.network

import com.taptap.sdk.initializer.api.option.TapTapSdkOptions
import com.taptap.sdk.kit.internal.json.TapJson
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** Sends a request to the address in the setting tapsdk.server, where there is one. */
val toStandInServer = Interceptor { chain ->
    val request = chain.request()
    val server = System.getProperty("tapsdk.server")?.toHttpUrlOrNull()
        ?: return@Interceptor chain.proceed(request)
    val url = request.url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
    chain.proceed(request.newBuilder().url(url).build())
}

fun provideRetrofit(baseUrl: String, options: TapTapSdkOptions): Retrofit = Retrofit.Builder()
    .baseUrl(baseUrl)
    .client(OkHttpClient.Builder().addInterceptor(signedInAccount).addInterceptor(toStandInServer).build())
    .addConverterFactory(TapJson.json.asConverterFactory("application/json".toMediaType()))
    .build()
