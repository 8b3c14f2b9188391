/*
 * Implements ImageBase with all five PNG image getters returning zero-length byte arrays, so
 * callers receive no image data. Each getter returns the same shared static array on every call
 * rather than a new one.
 */
package app.image;

public final class EmptyKeyProvider extends ImageBase {
   public static final byte[] emptyFirst = new byte[0];
   public static final byte[] emptySecond = new byte[0];
   public static final byte[] emptyThird = new byte[0];
   public static final byte[] emptyFourth = new byte[0];
   public static final byte[] emptyFifth = new byte[0];

   @Override
   public byte[] getPngImageOne() {
      return emptyFirst;
   }

   @Override
   public byte[] getPngImageTwo() {
      return emptySecond;
   }

   @Override
   public byte[] getPngImageThree() {
      return emptyThird;
   }

   @Override
   public byte[] getPngImageFour() {
      return emptyFourth;
   }

   @Override
   public byte[] getPngImageFive() {
      return emptyFifth;
   }
}
