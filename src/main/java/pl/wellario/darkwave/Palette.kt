package pl.wellario.darkwave

import androidx.compose.ui.graphics.Color

// The Darkwave palette. The res/values colours darkwave_black, darkwave_gold and darkwave_red are Ink, SignalGold and
// SignalRed for the window.
val Ink = Color(0xFF0B0A09)
val Bone = Color(0xFFEDE6D6)
val SignalGold = Color(0xFFD6A43A)
val SignalRed = Color(0xFFE0402A)
val Muted = Color(0xFF8F877A)
val Success = Color(0xFF62C98C)
val Line = Color(0xFF2F2A24)
val Panel = Color(0xFF16130F)
val PanelRaised = Color(0xFF211C16)

// The packed values of two colours, as the compiled calls pass a Color.
@get:JvmName("getMutedPacked")
val muted: Long get() = Muted.value.toLong()
@get:JvmName("getSuccessPacked")
val success: Long get() = Success.value.toLong()
