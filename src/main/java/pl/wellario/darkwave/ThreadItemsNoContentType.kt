package pl.wellario.darkwave

// Default content type for forum rows: every thread shares the same (null) type.
internal object ThreadItemsNoContentType : (Any?) -> Nothing? {
    /**
     * Always null, so Compose can reuse any row's layout for another row.
     */
    override fun invoke(p1: Any?): Nothing? = null
}
