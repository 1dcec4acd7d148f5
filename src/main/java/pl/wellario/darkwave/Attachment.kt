/*
 * Describes one attached file: its id, kind, name, MIME type, size and download URL.
 */
package pl.wellario.darkwave

data class Attachment(
    val id: Long,
    val kind: String,
    val name: String,
    val mime: String,
    val size: Long,
    val url: String,
)
