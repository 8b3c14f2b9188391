package app.image;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Search badge image (id 10): one PNG per density band, shipped as class-path resources.
 */
public final class ByteTable extends ImageBase {

    private static final String NAME = "badge";

    /** Reads {@code <name>_<band>.png} next to this class; null when it can't be read. */
    static byte[] read(String name, int band) {
        InputStream in = ByteTable.class.getResourceAsStream(name + "_" + band + ".png");
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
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
        return read(NAME, 1);
    }

    @Override
    public byte[] getPngImageTwo() {
        return read(NAME, 2);
    }

    @Override
    public byte[] getPngImageThree() {
        return read(NAME, 3);
    }

    @Override
    public byte[] getPngImageFour() {
        return read(NAME, 4);
    }

    @Override
    public byte[] getPngImageFive() {
        return read(NAME, 5);
    }
}
