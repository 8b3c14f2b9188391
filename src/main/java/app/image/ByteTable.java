package app.image;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Search badge image (id 10): one PNG per density band, shipped as class-path resources. PngIcon
 * and EncodedBlob are the other two images, read the same way under their own names.
 */
public class ByteTable extends ImageBase {

    private final String name;

    /**
     * Reads the badge images; subclasses pass their own base name instead.
     */
    public ByteTable() {
        this("badge");
    }

    ByteTable(String name) {
        this.name = name;
    }

    /** Reads {@code <name>_<band>.png} next to this class; null when it can't be read. */
    static byte[] read(String name, int band) {
        // The path is relative to this class's package; e.g. name "badge" with band 3 looks for
        // "badge_3.png".
        InputStream in = ByteTable.class.getResourceAsStream(name + "_" + band + ".png");
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // The loop ends when read returns -1 at end of stream.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
            return out.toByteArray();
        } catch (IOException e) {
            AppLog.logError(TAG, "Could not read image " + name);
            return null;
        }
    }

    @Override
    public byte[] getPngImageOne() {
        return read(name, 1);
    }

    @Override
    public byte[] getPngImageTwo() {
        return read(name, 2);
    }

    @Override
    public byte[] getPngImageThree() {
        return read(name, 3);
    }

    @Override
    public byte[] getPngImageFour() {
        return read(name, 4);
    }

    @Override
    public byte[] getPngImageFive() {
        return read(name, 5);
    }
}
