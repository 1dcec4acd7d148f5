package g3

/** Shrunk name of kotlin.collections' CollectionsKt facade: U is listOf. */
object n_2 {
    fun <T> U(vararg elements: T): List<T> = listOf(*elements)
}
