package pl.wellario.darkwave

// Contact rows carry no content type.
object ContactItemsNoContentType : (Any?) -> Any? {

    /**
     * Returns null for any argument; the argument is never read.
     */
    override fun invoke(it: Any?): Nothing? = null
}
