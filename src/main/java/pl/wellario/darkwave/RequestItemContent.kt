/*
 * Builds one friend request row for each list index: PersonRow shows request.user, and its
 * trailing slot is a FriendsScreenRequestActions built from model and the whole request.
 */
package pl.wellario.darkwave

import J.l_2
import J.q_2
import R.j_2
import u.c_2

class RequestItemContent(
    private val items: List<FriendRequest>,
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
        // Same dirty-bit test as ContactItemContent. When it fails, the row code is skipped and
        // only O() is called.
        if (composer.L(dirty and 1, (dirty and 0x93) != 0x92)) {

            val request = items[index]
            composer.T(-1378733350)
            PersonRow(request.user, state, j_2.d(-952970799, FriendsScreenRequestActions(model, request), composer), composer, 0x180)

            composer.p(false)
        } else composer.O()
    }
}
