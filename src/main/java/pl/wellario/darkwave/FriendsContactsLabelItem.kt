/*
 * Puts the YOUR CONTACTS heading into SmallLabel. Its exit test masks changed with 0x11 and
 * expects 0x10.
 */
package pl.wellario.darkwave

import J.l_2
import J.q_2
import u.c_2

internal class FriendsContactsLabelItem(private val state: AppUiState) : (c_2, l_2, Int) -> Unit {

    override fun invoke(c: c_2, composer: l_2, changed: Int) {
        if ((changed and 0x11) == 0x10 && (composer as q_2).y()) {
            composer.O()
            return
        }

        SmallLabel(tr(state, "YOUR CONTACTS", "TWOJE KONTAKTY"), composer, 0)
    }
}
