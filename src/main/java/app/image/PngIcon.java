package app.image;

/**
 * Close-target image (id 11): one PNG per density band, read by {@link ByteTable#read}.
 */
public final class PngIcon extends ImageBase {

    private static final String NAME = "close";

    @Override
    public byte[] getPngImageOne() {
        return ByteTable.read(NAME, 1);
    }

    @Override
    public byte[] getPngImageTwo() {
        return ByteTable.read(NAME, 2);
    }

    @Override
    public byte[] getPngImageThree() {
        return ByteTable.read(NAME, 3);
    }

    @Override
    public byte[] getPngImageFour() {
        return ByteTable.read(NAME, 4);
    }

    @Override
    public byte[] getPngImageFive() {
        return ByteTable.read(NAME, 5);
    }
}
