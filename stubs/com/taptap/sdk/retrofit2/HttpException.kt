// Stand-in for the SDK's relocated Retrofit (com.taptap.sdk.retrofit2): hands on to the real
// Retrofit's error of a call that the server answered with a failure status.
package com.taptap.sdk.retrofit2

typealias HttpException = retrofit2.HttpException
