// Stand-in for the SDK's relocated Retrofit annotation (com.taptap.sdk.retrofit2.http): hands on
// to the real Retrofit's.
package com.taptap.sdk.retrofit2.http

typealias QueryMap = retrofit2.http.QueryMap
