// Stand-in for the SDK's service look-up (com.taptap.sdk.servicemanager), outside code this build
// cannot have: property delegates that ask ServiceManager on first use.
package com.taptap.sdk.servicemanager.utils

import com.taptap.sdk.servicemanager.ServiceManager

object ServiceManagerComponent {
    inline fun <reified T : Any> inject(): Lazy<T> =
        lazy { ServiceManager.getService(T::class.java) ?: error("no service ${T::class.java.name}") }

    inline fun <reified T : Any> injectOrNull(): Lazy<T?> = lazy { ServiceManager.getService(T::class.java) }
}
