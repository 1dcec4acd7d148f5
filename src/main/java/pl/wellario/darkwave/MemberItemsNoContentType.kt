package pl.wellario.darkwave

// Member rows carry no content type.
object MemberItemsNoContentType : (Any?) -> Any? {

    /**
     * Returns null for any argument; the argument is never read.
     */
    override fun invoke(it: Any?): Nothing? = null
}
