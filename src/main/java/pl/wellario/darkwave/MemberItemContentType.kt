package pl.wellario.darkwave

/**
 * Maps a list index to contentType applied to the profile there.
 */
class MemberItemContentType(
    private val contentType: (Profile) -> Any?,
    private val items: List<Profile>,
) : (Int) -> Any? {

    override fun invoke(index: Int) = contentType.invoke(items[index])
}
