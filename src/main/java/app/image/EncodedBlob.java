package app.image;

/**
 * Background of the search badge's number field (id 12): one PNG per density band, read by {@link ByteTable#read}.
 */
public final class EncodedBlob extends ImageBase {

    private static final String NAME = "search_field";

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
