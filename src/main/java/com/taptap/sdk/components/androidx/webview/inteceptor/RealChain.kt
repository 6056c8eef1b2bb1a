/*
 * Passes a request along interceptors in list order; each process call hands the interceptor at
 * index a fresh chain one step ahead carrying the request.
 */
package com.taptap.sdk.components.androidx.webview.inteceptor

internal class RealChain<Request : Any, Response>(
    private val interceptors: List<Interceptor<Request, Response>> = emptyList(),
    private val index: Int = 0,
    private val request: Request? = null
) : Interceptor.Chain<Request, Response> {

    override fun getInterceptors(): List<Interceptor<Request, Response>> {
        return interceptors
    }

    override fun getIndex(): Int {
        return index
    }

    override fun getRequest(): Request? {
        return request
    }

    override fun process(request: Request): Response {
        // With index 0 and an empty list this throws at once, so the last interceptor must return
        // a Response instead of calling process.
        if (index >= interceptors.size) throw IllegalArgumentException("interceptors index out of range")
        val next = RealChain(
            interceptors = interceptors,
            index = index + 1,
            request = request,
        )
        return interceptors[index].intercept(next)
    }

}
