// Stand-in for the game engine's signal description (org.godotengine.godot.plugin): the name
// of a signal that a plug-in declares.
package org.godotengine.godot.plugin

class SignalInfo(val name: String)
