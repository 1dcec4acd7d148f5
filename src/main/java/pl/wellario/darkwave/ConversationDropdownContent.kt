/*
 * Fills the conversation options menu with entries for muting, theme, restriction, deletion,
 * friend removal, blocking, reporting and the web tools page. Every entry follows the same steps:
 * wrap its label with j_2.d, read a stored click lambda with I(), rebuild it and store it with e0
 * when a captured value changed, then pass label, lambda and icon to p_2.b. Each click lambda
 * first sets optionsOpen to false, so the menu closes before the action runs. Restriction, friend
 * removal, blocking and reporting appear only when the conversation kind is "direct".
 */
package pl.wellario.darkwave

import G.p_2
import J.b0_2
import R.j_2
import android.content.Context

internal class ConversationDropdownContent(
    private val optionsOpen: b0_2,
    private val model: AppViewModel,
    private val themeOpen: b0_2,
    private val conversation: Conversation,
    private val reportOpen: b0_2,
    private val context: Context,
    private val state: AppUiState,
) : (s.s_2, J.l_2, Int) -> Unit {

    override fun invoke(ColumnHelper: s.s_2, p1: J.l_2, p2: Int) {
        if ((p2 and 17) == 16 && (p1 as J.q_2).y()) {
            p1.O()
            return
        }
        // The mute label and icon are built from the conversation as well as the state, unlike the
        // theme label, which takes only the state.
        val muteText = j_2.d(-556575853, ConversationMuteNotificationsLabel(state, conversation), p1)
        val composer = p1 as J.q_2
        composer.T(-1633490746)
        // The check must name every value the lambda captures; a value left out would let a lambda
        // stored earlier keep its old copy. Here the captured values are optionsOpen and model.
        val muteChanged = composer.g(optionsOpen) or composer.i(model)
        val empty = J.k_2.a
        var onMute = composer.I()
        // A new lambda is built when any check is true or I() returns J.k_2.a; otherwise the
        // stored one is reused.
        if (muteChanged || onMute === empty) {
            onMute = {
                setOptionsOpen(optionsOpen, false)
                model.chatAction("toggle-mute")
            }
            composer.e0(onMute)
        }
        // Each T call is closed by a p(false) before the entry is handed on, keeping the calls
        // balanced.
        composer.p(false)
        p_2.b(
            muteText, onMute as () -> Unit, null,
            j_2.d(1453942486, ConversationNotificationsIcon(conversation), composer),
            false, null, null, composer, 3078,
        )

        val themeText = j_2.d(308963466, ConversationChangeThemeLabel(state), composer)
        composer.T(-1633490746)
        // The theme lambda never calls the model, so themeOpen is checked in place of model.
        val themeChanged = composer.g(optionsOpen) or composer.g(themeOpen)
        var onTheme = composer.I()
        if (themeChanged || onTheme === empty) {
            onTheme = {
                setOptionsOpen(optionsOpen, false)
                setThemeOpen(themeOpen, true)
            }
            composer.e0(onTheme)
        }
        composer.p(false)
        p_2.b(themeText, onTheme as () -> Unit, null, MainActivityComposables.themeIcon, false, null, null, composer, 3078)

        // Only direct conversations can be restricted
        composer.T(-847949673)
        // T is called before this test and p(false) after it, so the pair stays balanced whether
        // or not the branch runs.
        if (conversation.kind == "direct") {
            val restrictText = j_2.d(1545407918, ConversationRestrictionLabel(state, conversation), composer)
            composer.T(-1633490746)
            val restrictChanged = composer.g(optionsOpen) or composer.i(model)
            var onRestrict = composer.I()
            if (restrictChanged || onRestrict === empty) {
                onRestrict = {
                    setOptionsOpen(optionsOpen, false)
                    model.chatAction("toggle-restrict")
                }
                composer.e0(onRestrict)
            }
            composer.p(false)
            p_2.b(
                restrictText, onRestrict as () -> Unit, null,
                j_2.d(1905404209, ConversationVisibilityIcon(conversation), composer),
                false, null, null, composer, 3078,
            )
        }
        // Closes the call made before the restriction test, on both paths.
        composer.p(false)

        // Deletion is offered for every conversation kind.
        val deleteText = j_2.d(943262475, ConversationDeleteLabel(state), composer)
        composer.T(-1633490746)
        val deleteChanged = composer.g(optionsOpen) or composer.i(model)
        var onDelete = composer.I()
        if (deleteChanged || onDelete === empty) {
            onDelete = {
                setOptionsOpen(optionsOpen, false)
                model.chatAction("delete-conversation")
            }
            composer.e0(onDelete)
        }
        composer.p(false)
        p_2.b(
            deleteText, onDelete as () -> Unit, null, MainActivityComposables.deleteConversationIcon,
            false, null, null, composer, 3078,
        )

        // Friend-related options exist only in direct conversations
        composer.T(-847928703)
        // One test guards three entries: remove friend, block and report.
        if (conversation.kind == "direct") {
            val removeFriendText = j_2.d(1680738277, ConversationRemoveFriendLabel(state), composer)
            composer.T(-1633490746)
            val removeFriendChanged = composer.g(optionsOpen) or composer.i(model)
            var onRemoveFriend = composer.I()
            if (removeFriendChanged || onRemoveFriend === empty) {
                onRemoveFriend = {
                    setOptionsOpen(optionsOpen, false)
                    model.chatAction("remove-friend")
                }
                composer.e0(onRemoveFriend)
            }
            composer.p(false)
            p_2.b(
                removeFriendText, onRemoveFriend as () -> Unit, null, MainActivityComposables.removeFriendIcon,
                false, null, null, composer, 3078,
            )

            val blockText = j_2.d(1244815964, ConversationBlockUserLabel(state), composer)
            composer.T(-1633490746)
            val blockChanged = composer.g(optionsOpen) or composer.i(model)
            var onBlock = composer.I()
            if (blockChanged || onBlock === empty) {
                onBlock = {
                    setOptionsOpen(optionsOpen, false)
                    model.chatAction("block")
                }
                composer.e0(onBlock)
            }
            composer.p(false)
            p_2.b(blockText, onBlock as () -> Unit, null, MainActivityComposables.blockIcon, false, null, null, composer, 3078)

            val reportText = j_2.d(1160006493, ConversationReportUserLabel(state), composer)
            composer.T(-1633490746)
            // Report opens a dialog rather than calling the model, so reportOpen is checked in
            // place of model.
            val reportChanged = composer.g(optionsOpen) or composer.g(reportOpen)
            var onReport = composer.I()
            if (reportChanged || onReport === empty) {
                onReport = {
                    setOptionsOpen(optionsOpen, false)
                    setReportOpen(reportOpen, true)
                }
                composer.e0(onReport)
            }
            composer.p(false)
            p_2.b(reportText, onReport as () -> Unit, null, MainActivityComposables.reportIcon, false, null, null, composer, 3078)
        }
        composer.p(false)

        // The web tools entry is shown for every conversation kind.
        val openWebText = j_2.d(1577561484, ConversationOpenToolsLabel(state), composer)
        composer.T(-1224400529)
        // This lambda reads context, conversation and state, so all three are checked beside
        // optionsOpen; a changed conversation or state yields a new lambda.
        val openWebChanged = composer.g(optionsOpen) or composer.i(context) or composer.i(conversation) or composer.i(state)
        var onOpenWeb = composer.I()
        if (openWebChanged || onOpenWeb === empty) {
            onOpenWeb = {
                setOptionsOpen(optionsOpen, false)
                val username = conversation.friend?.username
                openWeb(context, "https://chat.example/wiadomosci?user=" + (username ?: ""), state.language)
            }
            composer.e0(onOpenWeb)
        }
        composer.p(false)
        p_2.b(openWebText, onOpenWeb as () -> Unit, null, MainActivityComposables.openWebIcon, false, null, null, composer, 3078)
    }
}
