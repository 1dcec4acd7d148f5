/*
 * Holds one available app build: its version code and name, its APK download URL, an optional
 * SHA-256 value, English and Polish notes, and whether the update is required.
 */
package pl.wellario.darkwave

data class AppUpdate(
    val versionCode: Int,
    val versionName: String,
    val apkUrl: String,
    val sha256: String = "",
    val notesEn: String = "A new Darkwave Community build is ready.",
    val notesPl: String = "Nowa wersja Darkwave Community jest gotowa.",
    val required: Boolean = false,
)
