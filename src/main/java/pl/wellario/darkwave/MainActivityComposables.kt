package pl.wellario.darkwave

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Block
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Flag
import androidx.compose.material.icons.rounded.OpenInBrowser
import androidx.compose.material.icons.rounded.Palette
import androidx.compose.material.icons.rounded.PersonRemove
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The ready-made icons of the conversation's options menu. */
object MainActivityComposables {
    val themeIcon: @Composable () -> Unit = { Icon(Icons.Rounded.Palette, contentDescription = null) }
    val deleteConversationIcon: @Composable () -> Unit = { Icon(Icons.Rounded.Delete, contentDescription = null) }
    val removeFriendIcon: @Composable () -> Unit = { Icon(Icons.Rounded.PersonRemove, contentDescription = null) }
    val blockIcon: @Composable () -> Unit = { Icon(Icons.Rounded.Block, contentDescription = null) }
    val reportIcon: @Composable () -> Unit = { Icon(Icons.Rounded.Flag, contentDescription = null) }
    val openWebIcon: @Composable () -> Unit = { Icon(Icons.Rounded.OpenInBrowser, contentDescription = null) }
}
