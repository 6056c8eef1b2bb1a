package com.taptap.sdk.components.androidx.webview.inteceptor

/**
 * One step of a chain: it answers the chain's request itself, or hands it on with chain.process.
 */
interface Interceptor<Request : Any, Response> {

    /**
     * Returning ends the chain here; calling chain.process lets later steps answer.
     */
    fun intercept(chain: Chain<Request, Response>): Response

    interface Chain<Request : Any, Response> {

        fun getInterceptors(): List<Interceptor<Request, Response>>

        fun getIndex(): Int

        /**
         * May be null, and every step has to allow for that.
         */
        fun getRequest(): Request?

        fun process(request: Request): Response
    }
}
