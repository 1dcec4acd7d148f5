package u

import androidx.compose.foundation.lazy.LazyItemScope

typealias c_2 = LazyItemScope
