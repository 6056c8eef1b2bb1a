package com.syvora.game

import org.godotengine.godot.FullScreenGodotApp

/** The game activity: the engine's full-screen activity runs the game. */
class GodotApp : FullScreenGodotApp()
