package pl.wellario.darkwave

// Default content type for every item: none.
object ChatsItemsDefaultContentType : (Any?) -> Any? {
    override fun invoke(
        item: Any?
    ): Any? {
        // Null for every item puts all rows in one shared reuse group.
        return null
    }
}
