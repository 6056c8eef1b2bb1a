// Stand-in for the Godot game engine's host activity (org.godotengine.godot), which this build
// cannot have: a plain activity that GodotApp extends, in place of the engine's full-screen one.
package org.godotengine.godot

import androidx.fragment.app.FragmentActivity

open class FullScreenGodotApp : FragmentActivity()
