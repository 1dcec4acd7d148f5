/*
 * Builds one member row for each list index. PersonRow gets the profile, state and a trailing slot
 * that depends on profile.relationship: friends get a FRIEND badge, outgoing gets a SENT badge and
 * self gets nothing. Any other value gets a + MiniAction whose action is a
 * FriendsScreenSendRequestAction for that model and profile, and that action is the only use of
 * model.
 */
package pl.wellario.darkwave

import G.j1_2
import J.k_2
import J.l_2
import J.q_2
import R.j_2
import a.a_2
import u.c_2

class MemberItemContent(
    private val items: List<Profile>,
    private val state: AppUiState,
    private val model: AppViewModel,
) : (c_2, Int, l_2, Int) -> Unit {

    override fun invoke(
        c: c_2,
        index: Int,
        composer: l_2,
        changed: Int,
    ) {
        val composer = composer as q_2
        var dirty = changed
        if ((changed and 6) == 0) dirty = (if (composer.g(c)) 4 else 2) or changed
        if ((changed and 0x30) == 0) dirty = dirty or (if (composer.e(index)) 32 else 16)
        // Same dirty-bit test as ContactItemContent: the second argument is false only when bits
        // 0x80, 0x10 and 0x02 are set and bit 0x01 is clear.
        if (composer.L(dirty and 1, (dirty and 0x93) != 0x92)) {

            val profile = items[index]
            composer.T(-2119666097)
            PersonRow(profile, state, j_2.d(-1852604704, object : (l_2, Int) -> Unit {
                override fun invoke(composer: l_2, changed: Int) {
                    val composer = composer as q_2
                    if ((changed and 3) == 2 && composer.y()) {
                        composer.O()
                        return
                    }

                    // Matches exact strings, so any relationship other than the three listed ones
                    // falls to the add action.
                    when (profile.relationship) {
                        "friends" -> {

                            composer.T(2058309926)
                            j1_2.b(tr(state, "FRIEND", "ZNAJOMY"), null, success, a_2.x(8), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058)

                            composer.p(false)
                        }

                        "outgoing" -> {

                            composer.T(2058313282)
                            // Same call as the friends badge except for the text, muted in place
                            // of success, and the group key.
                            j1_2.b(tr(state, "SENT", "WYSŁANO"), null, muted, a_2.x(8), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058)

                            composer.p(false)
                        }

                        "self" -> {

                            // T and p(false) are called with nothing between them, so the self row
                            // gets no trailing content.
                            composer.T(2058316324)
                            composer.p(false)

                        }

                        else -> {
                            composer.T(2058317432)
                            composer.T(-1633490746)
                            // Remembered add action, recreated when the model or the profile changes.
                            val invalid = composer.i(model) or composer.g(profile)
                            var value = composer.I()
                            if (invalid || value === k_2.a) {

                                value = FriendsScreenSendRequestAction(model, profile)
                                composer.e0(value)
                            }
                            val onAdd = value as () -> Unit

                            composer.p(false)
                            MiniAction("+", false, onAdd, composer, 6, 2)
                            composer.p(false)

                        }
                    }
                }
            }, composer), composer, 0x180)

            composer.p(false)
        } else composer.O()
    }
}
