package app.image;

/**
 * Close-target image (id 11): one PNG per density band, read like {@link ByteTable}'s.
 */
public final class PngIcon extends ByteTable {

    public PngIcon() {
        // Every instance is built with the same name, "close".
        super("close");
    }
}
