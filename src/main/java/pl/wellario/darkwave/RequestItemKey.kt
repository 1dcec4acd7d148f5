package pl.wellario.darkwave

/**
 * Maps a list index to key applied to the request there.
 */
class RequestItemKey(
    private val key: (FriendRequest) -> Any,
    private val items: List<FriendRequest>,
) : (Int) -> Any? {

    override fun invoke(index: Int) = key.invoke(items[index])
}
