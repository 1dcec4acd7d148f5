package pl.wellario.darkwave

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/** The forum tab: its title, the way to the full forum, and the threads (or the empty state). */
@Composable
fun ForumScreen(state: AppUiState, @Suppress("UNUSED_PARAMETER") model: AppViewModel) {
    val context = LocalContext.current
    LazyColumn(Modifier.fillMaxSize().background(Ink), contentPadding = PaddingValues(18.dp), content = StateContextHandler(0, state, context).erasedCast())
}

/** The forum list's items. */
fun LazyListScope.forumItems(state: AppUiState, context: Context) {
    val threads = state.forum
    item(content = ForumTitleItem(state).erasedCast())
    item(content = ForumWebItem(context, state).erasedCast())
    if (threads.isEmpty()) {
        item(content = ForumEmptyItem(state).erasedCast())
    } else {
        items(threads.size, ThreadItemKey(ObjectDispatcher(-1).erasedCast(), threads), ThreadItemContentType(ThreadItemsNoContentType, threads), ThreadItemContent(threads, state).erasedCast())
    }
}
