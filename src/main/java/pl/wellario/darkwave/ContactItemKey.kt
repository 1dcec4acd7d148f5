/*
 * Maps a list index to key applied to the profile there.
 */
package pl.wellario.darkwave

class ContactItemKey(
    private val key: (Profile) -> Any,
    private val items: List<Profile>,
) : (Int) -> Any? {

    override fun invoke(index: Int) = key.invoke(items[index])
}
