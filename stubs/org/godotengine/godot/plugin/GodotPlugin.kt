// Stand-in for the game engine's plug-in base class (org.godotengine.godot.plugin): what a
// plug-in names to the engine, and its way to the engine's activity, UI thread and signals.
package org.godotengine.godot.plugin

import android.app.Activity
import org.godotengine.godot.Godot

abstract class GodotPlugin(private val godot: Godot) {
    val activity: Activity
        get() = godot.activity

    abstract fun getPluginName(): String

    open fun getPluginMethods(): MutableList<String> = mutableListOf()

    open fun getPluginSignals(): Set<SignalInfo> = emptySet()

    fun runOnUiThread(action: Runnable) = activity.runOnUiThread(action)

    /**
     * Skips Godot's check that the signal is registered.
     */
    fun emitSignal(signalName: String, vararg signalArgs: Any) = godot.emitSignal(getPluginName(), signalName, signalArgs)
}
