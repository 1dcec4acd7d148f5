package s

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope

typealias P_2 = RowScope
typealias s_2 = ColumnScope
