/*
 * Pairs a captcha question with the id that identifies it.
 */
package pl.wellario.darkwave

data class Captcha(
    val id: String,
    val question: String
)
