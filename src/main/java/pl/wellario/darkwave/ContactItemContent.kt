/*
 * Builds one contact row for each list index: it reads the profile at index and passes it to
 * PersonRow, together with state and a FriendsScreenMemberPresence made for that profile.
 */
package pl.wellario.darkwave

import J.l_2
import J.q_2
import R.j_2
import u.c_2

class ContactItemContent(
    private val items: List<Profile>,
    private val state: AppUiState,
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
        // With changed 0 and both g and e false, dirty becomes 2 or 16 = 0x12, and 0x12 and 0x93
        // is not 0x92, so the row is built.
        if (composer.L(dirty and 1, (dirty and 0x93) != 0x92)) {

            val profile = items[index]
            composer.T(381767529)
            PersonRow(profile, state, j_2.d(-2085433367, FriendsScreenMemberPresence(profile, state), composer), composer, 0x180)

            composer.p(false)
        } else composer.O()
    }
}
