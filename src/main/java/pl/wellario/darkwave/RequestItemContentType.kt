package pl.wellario.darkwave

/**
 * Maps a list index to contentType applied to the request there.
 */
class RequestItemContentType(
    private val contentType: (FriendRequest) -> Any?,
    private val items: List<FriendRequest>,
) : (Int) -> Any? {

    override fun invoke(index: Int) = contentType.invoke(items[index])
}
