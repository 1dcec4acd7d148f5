/*
 * Search box item for the Friends screen: it shows the shared query state, writes each edit back
 * to it and forwards the text to the view model's search. It also shows a localized placeholder
 * and a gold border when focused.
 */
package pl.wellario.darkwave

import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class FriendsScreenSearchField(private val model: AppViewModel, private val query: MutableState<String>, private val state: AppUiState) : (LazyItemScope, Composer?, Int) -> Unit {
    override fun invoke(p1: LazyItemScope, p2: Composer?, p3: Int) = p2!!.compose {
        OutlinedTextField(
            value = query.value,
            // Stores the new query and re-runs the member search on every change.
            onValueChange = remember(model) { { value: String -> query.value = value; model.search(value) } },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { FriendsScreenSearchPlaceholder(state)(currentComposer, 0) },
            leadingIcon = { Text("⌕", color = Muted) },
            singleLine = true,
            shape = CutCornerShape(topEnd = 12.dp),
            colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = SignalGold, unfocusedBorderColor = Line),
        )
    }
}
