package app.image;

/**
 * Background of the search badge's number field (id 12): one PNG per density band, read like {@link ByteTable}'s.
 */
public final class EncodedBlob extends ByteTable {

    public EncodedBlob() {
        // Reads search_field_1.png to search_field_5.png beside ByteTable.
        super("search_field");
    }
}
