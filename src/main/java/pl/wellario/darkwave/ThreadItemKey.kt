package pl.wellario.darkwave

// Maps a list index to the stable key of the thread at that position.
internal class ThreadItemKey(val key: (ForumThread) -> Any, private val items: List<ForumThread>) : (Int) -> Any {
    /**
     * Reads the list captured at construction, so it must be the list being displayed.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
