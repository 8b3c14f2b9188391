package app.image;

/**
 * Supplies five images as raw byte arrays.
 */
public abstract class ImageBase {

    /**
     * Always this base class's name, even when a subclass logs with it.
     */
    protected static final String TAG = ImageBase.class.getSimpleName();

    public abstract byte[] getPngImageOne();

    public abstract byte[] getPngImageTwo();

    public abstract byte[] getPngImageThree();

    public abstract byte[] getPngImageFour();

    public abstract byte[] getPngImageFive();
}
