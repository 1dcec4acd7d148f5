package A3

/** Shrunk name of kotlin.text's StringsKt facade (the shrinker sorted take's parameters). */
object h_2 {
    fun n0(n: Int, text: String): String = text.take(n)
}
