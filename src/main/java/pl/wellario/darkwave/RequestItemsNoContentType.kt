package pl.wellario.darkwave

// Friend request rows carry no content type.
object RequestItemsNoContentType : (Any?) -> Any? {

    /**
     * Returns null for any argument; the argument is never read.
     */
    override fun invoke(p: Any?): Nothing? {
        return null
    }
}
