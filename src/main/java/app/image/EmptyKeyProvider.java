package app.image;

/**
 * Every getter returns a zero-length array, so callers receive no key material at all from this
 * provider.
 */
public final class EmptyKeyProvider extends ImageBase {
   /**
    * The arrays are shared and have length zero, so they cannot be changed through any reference.
    */
   public static final byte[] emptyFirst = new byte[0];
   public static final byte[] emptySecond = new byte[0];
   public static final byte[] emptyThird = new byte[0];
   public static final byte[] emptyFourth = new byte[0];
   public static final byte[] emptyFifth = new byte[0];

   @Override
   public byte[] getFirst() {
      return emptyFirst;
   }

   @Override
   public byte[] getSecond() {
      return emptySecond;
   }

   @Override
   public byte[] getThird() {
      return emptyThird;
   }

   @Override
   public byte[] getFourth() {
      return emptyFourth;
   }

   @Override
   public byte[] getFifth() {
      return emptyFifth;
   }
}
