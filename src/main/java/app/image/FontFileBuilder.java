package app.image;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bytes of the SDK's icon font, shipped as the class-path resource {@code icons.ttf} next to this class.
 */
public final class FontFileBuilder {

    /**
     * Reads the whole font into memory. A missing resource throws IOException instead of returning
     * null, and the stream is closed even when reading fails.
     */
    public static byte[] assemble() throws IOException {
        InputStream in = FontFileBuilder.class.getResourceAsStream("icons.ttf");
        if (in == null) {
            throw new IOException("icons.ttf not found");
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
