package pl.wellario.darkwave

// Resolves the key of the item at the given index.
class ChatsItemsKeyLookup(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    /**
     * The index must lie within items. Compose requires the returned keys to be unique.
     */
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
