package app.image;

import android.util.Base64;

import java.io.IOException;

/**
 * Base64 without line breaks, as the server exchange uses it.
 */
public final class Base64Encoder {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Accepts input with line breaks. Malformed input comes out as IOException, not
     * IllegalArgumentException.
     */
    public static byte[] decode(byte[] data) throws IOException {
        try {
            return Base64.decode(data, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new IOException("bad Base64", e);
        }
    }
}
