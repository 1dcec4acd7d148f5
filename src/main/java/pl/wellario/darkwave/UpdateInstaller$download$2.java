package pl.wellario.darkwave;

/** The compiled lambda of UpdateInstaller.download that writes one byte of the SHA-256 as hex. */
public final class UpdateInstaller$download$2 {
    private UpdateInstaller$download$2() {}

    public static String convertByte(Byte value) {
        return String.format("%02x", value);
    }
}
