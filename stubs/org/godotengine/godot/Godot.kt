// Stand-in for the game engine (org.godotengine.godot), which this build cannot have. It does
// the engine's part for plug-ins and no more: it loads the plug-ins that the manifest's meta-data
// names (org.godotengine.plugin.v1.<name> = <class>), registers the public methods each lists and
// the signals it declares, lets a caller invoke a method by name as a game script does, and hands
// emitted signals to whoever connected to them.
package org.godotengine.godot

import android.app.Activity
import android.content.pm.PackageManager
import java.lang.reflect.Method
import org.godotengine.godot.plugin.GodotPlugin

class Godot(val activity: Activity) {
    /** A loaded plug-in and what the engine registered of it. */
    class Singleton(val plugin: GodotPlugin, val methods: Map<String, Method>, val signals: Set<String>)

    private val receivers = mutableMapOf<String, MutableList<(Array<out Any>) -> Unit>>()
    val singletons: Map<String, Singleton>

    init {
        val metaData = activity.packageManager
            .getApplicationInfo(activity.packageName, PackageManager.GET_META_DATA).metaData
        singletons = metaData?.keySet().orEmpty().filter { it.startsWith("org.godotengine.plugin.v1.") }.map {
            val plugin = Class.forName(metaData.getString(it)!!)
                .getConstructor(Godot::class.java).newInstance(this) as GodotPlugin
            val listed = plugin.getPluginMethods()
            Singleton(plugin, plugin.javaClass.methods.filter { it.name in listed }.associateBy { it.name },
                plugin.getPluginSignals().map { it.name }.toSet())
        }.associateBy { it.plugin.getPluginName() }
    }

    /** Calls a plug-in's registered method by name, as a game script does. */
    fun call(pluginName: String, methodName: String, vararg args: Any?): Any? {
        val singleton = singletons.getValue(pluginName)
        val method = requireNotNull(singleton.methods[methodName]) { "$pluginName has no method $methodName" }
        return method.invoke(singleton.plugin, *args)
    }

    fun connect(pluginName: String, signalName: String, receiver: (Array<out Any>) -> Unit) {
        require(signalName in singletons.getValue(pluginName).signals) { "$pluginName has no signal $signalName" }
        receivers.getOrPut("$pluginName.$signalName") { mutableListOf() } += receiver
    }

    fun emitSignal(pluginName: String, signalName: String, args: Array<out Any>) {
        receivers["$pluginName.$signalName"]?.forEach { it(args) }
    }
}
