// Stand-in for the SDK's service manager (com.taptap.sdk.servicemanager), outside code this build
// cannot have: serves each service type that a module's service factory lists with one shared
// instance of its first implementation (a Kotlin object's own instance, else a new one).
package com.taptap.sdk.servicemanager

object ServiceManager {
    interface Service

    // The modules' service factories, by class name; those not in this build are passed over.
    private val serviceFactories = listOf(
        "com.taptap.sdk.services.Sdk_tap_login_ServiceFactory",
        "com.taptap.sdk.services.Sdk_tap_common_ServiceFactory",
        "com.taptap.sdk.services.Sdk_tap_leaderboard_androidx_ServiceFactory",
    )

    private val implementations: Map<Class<*>, Set<Class<*>>> by lazy {
        serviceFactories.flatMap { provide(it).entries }
            .groupBy({ it.key }, { it.value }).mapValues { it.value.flatten().toSet() }
    }
    private val instances = HashMap<Class<*>, Any>()

    @Synchronized
    fun <T : Any> getService(type: Class<T>): T? {
        val implementation = implementations[type]?.firstOrNull() ?: return null
        return type.cast(instances.getOrPut(implementation) { create(implementation) })
    }

    private fun create(implementation: Class<*>): Any =
        implementation.declaredFields.firstOrNull { it.name == "INSTANCE" }?.get(null)
            ?: implementation.getDeclaredConstructor().newInstance()

    @Suppress("UNCHECKED_CAST")
    private fun provide(factoryName: String): Map<Class<*>, Set<Class<*>>> {
        val factory = try {
            Class.forName(factoryName)
        } catch (e: ClassNotFoundException) {
            return emptyMap()
        }
        return factory.getMethod("provide").invoke(factory.getDeclaredConstructor().newInstance()) as Map<Class<*>, Set<Class<*>>>
    }
}
