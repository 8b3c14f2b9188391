/*
 * Picks one of four ImageBase implementations by a numeric id, then chooses one of that image's
 * five PNG byte arrays from the screen density and decodes it into a Bitmap. The id switch and the
 * density ladder are independent steps. The id selects the image set and the density selects the
 * size variant. A missing byte array yields a null Bitmap rather than a decode attempt.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class DensityBitmapLoader {

    /**
     * Ids 10 to 13 each map to one ImageBase implementation. The chosen image then supplies the
     * density-matched PNG bytes.
     */
    public static Bitmap loadBitmap(Context aContext, int imageId) {

        ImageBase image = null;
        switch (imageId) {
            case 10:
                image = new ByteTable();
                break;
            case 11:
                image = new PngIcon();
                break;
            case 12:
                image = new EncodedBlob();
                break;
            case 13:
                image = new EmptyKeyProvider();
                break;
        }

        // This is the display density scale factor, not dpi, so 1.0 is the baseline and 3.0 is
        // three times that.
        double metric = aContext.getResources().getDisplayMetrics().density;
        AppLog.logDebug("metrics", "metric size = " + metric);
        byte[] pngImage = null;

        // The checks are ordered from highest to lowest, so each later branch only sees densities
        // below the earlier thresholds. For example, 3.0 takes the Four variant, 2.0 and 2.5 take
        // Three, 1.5 takes Two, and 1.0 or 0.75 fall to One.
        if (metric >= 4.0) {
        	pngImage = image.getPngImageFive();
        } else if (metric >= 2.6 && metric < 4.0) {
            pngImage = image.getPngImageFour();
        } else if (metric >= 2.0) {
            pngImage = image.getPngImageThree();
        } else if (metric >= 1.5 && metric < 2.0) {
            pngImage = image.getPngImageTwo();
        } else {
            pngImage = image.getPngImageOne();
        }

        // The whole byte array is decoded from offset 0. A variant that returns null gives back
        // null instead of calling BitmapFactory.
        return pngImage == null ? null : BitmapFactory.decodeByteArray(pngImage, 0, pngImage.length);
    }

}
