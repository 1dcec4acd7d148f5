package pl.wellario.darkwave

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.Instant
import java.time.ZoneId

/** The friends tab: the member search and its results, the invitations, and the contacts with their presence. */
@Composable
fun FriendsScreen(state: AppUiState, model: AppViewModel) {
    val query = rememberSaveable { mutableStateOf("") }
    // The field starts empty again when the tab comes back; the model's results follow what it holds.
    LaunchedEffect(model) { model.search(query.value) }
    val results = state.searchResults
    val requests = state.requests
    val contacts = state.contacts
    LazyColumn(Modifier.fillMaxSize().background(Ink), contentPadding = PaddingValues(18.dp)) {
        item(content = FriendsScreenHeader(state).erasedCast())
        item(content = FriendsScreenSearchField(model, query, state).erasedCast())
        if (results.isNotEmpty()) {
            item(content = FriendsScreenSearchResultsLabel(state).erasedCast())
            items(results.size, MemberItemKey(ObjectDispatcher(8).erasedCast(), results).erasedCast(),
                MemberItemContentType(MemberItemsNoContentType, results), MemberItemContent(results, state, model).erasedCast())
        } else if (query.value.isNotBlank()) {
            item { ScreenComposable("⌕", tr(state, "NO MEMBERS FOUND", "NIE ZNALEZIONO"), tr(state, "Try a username or a #tag.", "Spróbuj nicku lub #tagu."), 0)(currentComposer, 0) }
        }
        if (requests.isNotEmpty()) {
            item(content = FriendsScreenInvitationsLabel(state).erasedCast())
            items(requests.size, RequestItemKey(ObjectDispatcher(4).erasedCast(), requests).erasedCast(),
                RequestItemContentType(RequestItemsNoContentType, requests), RequestItemContent(requests, state, model).erasedCast())
        }
        item(content = FriendsContactsLabelItem(state).erasedCast())
        items(contacts.size, ContactItemKey(ObjectDispatcher(5).erasedCast(), contacts).erasedCast(),
            ContactItemContentType(ContactItemsNoContentType, contacts), ContactItemContent(contacts, state).erasedCast())
    }
}

/** A member's row: avatar, name and #tag, and what the list puts at its end. */
@Composable
fun PersonRow(profile: Profile, state: AppUiState, trailing: @Composable () -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(bottom = 8.dp).border(1.dp, Line).background(Panel).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Avatar(profile)
        Column(Modifier.weight(1f).padding(start = 12.dp)) {
            Text(profile.username, color = Bone, fontSize = 14.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text("#${profile.tag} · ${roleName(profile.role, state.language)}", color = Muted, fontSize = 9.sp)
        }
        trailing()
    }
}

/** PersonRow in its compiled form, as the list items call it. */
fun PersonRow(profile: Profile, state: AppUiState, trailing: Any, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    composer.compose { PersonRow(profile, state, trailing.erasedCast<@Composable () -> Unit>()) }

/** A small square action button; red when it ends or refuses something. */
@Composable
fun MiniAction(label: String, danger: Boolean = false, onClick: () -> Unit) {
    Text(
        label,
        Modifier.padding(start = 6.dp).size(34.dp).border(1.dp, if (danger) SignalRed else SignalGold).clickable(onClick = onClick).padding(top = 6.dp),
        color = if (danger) SignalRed else SignalGold,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
        textAlign = androidx.compose.ui.text.style.TextAlign.Center,
    )
}

/** MiniAction in its compiled form; bit 1 of [default] leaves danger at its default. */
@JvmName("MiniActionCompiled")
fun MiniAction(label: String, danger: Boolean, onClick: () -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, default: Int) =
    composer.compose { MiniAction(label, danger && default and 2 == 0, onClick) }

/** A small label over a list's part. */
@Composable
fun SmallLabel(text: String) {
    Text(text, Modifier.padding(top = 18.dp, bottom = 8.dp), color = SignalGold, fontSize = 8.sp, fontFamily = FontFamily.Monospace, letterSpacing = 1.sp)
}

/** SmallLabel in its compiled form. */
@JvmName("SmallLabelCompiled")
fun SmallLabel(text: String, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = composer.compose { SmallLabel(text) }

/** A member's presence: online, when last seen, or offline. */
fun presenceText(member: Profile, language: String): String = when {
    member.isOnline -> if (language == "pl") "DOSTĘPNY" else "ONLINE"
    member.lastSeen != null -> (if (language == "pl") "OSTATNIO " else "LAST SEEN ") +
        Instant.parse(member.lastSeen).atZone(ZoneId.systemDefault()).toLocalDateTime().toString().take(16).replace('T', ' ')
    else -> if (language == "pl") "NIEDOSTĘPNY" else "OFFLINE"
}
