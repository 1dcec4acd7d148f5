package pl.wellario.darkwave

// Maps a list index to the content type of the thread at that position.
internal class ThreadItemContentType(val contentType: (ForumThread) -> Any?, private val items: List<ForumThread>) : (Int) -> Any? {
    /**
     * Reads the list captured at construction; the index must be in range.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
