package pl.wellario.darkwave

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

// Shrunk member names of EnterTransition and ExitTransition (l.L_2, l.M_2): a is plus.
fun EnterTransition.a(enter: EnterTransition) = this + enter
fun ExitTransition.a(exit: ExitTransition) = this + exit
