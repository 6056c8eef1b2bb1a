// Stand-in for the Godot game engine's host activity (org.godotengine.godot), which this build
// cannot have: a plain activity that GodotApp extends, in place of the engine's full-screen one.
// When created it makes the engine, which loads the plug-ins that the manifest names.
package org.godotengine.godot

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

open class FullScreenGodotApp : FragmentActivity() {
    lateinit var godot: Godot
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        godot = Godot(this)
    }
}
