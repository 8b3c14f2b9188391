package app.image;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the bitmap behind a content Uri (a contact's photo, or any openable Uri), resizes it and puts
 * it into an ImageView.
 */
public final class ImageLoader {

    private final Context context;
    private Uri uri;
    private int width;
    private int height;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(Uri uri) {
        this.uri = uri;
        return this;
    }

    public ImageLoader resize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /**
     * Opens, decodes and scales on the calling thread.
     */
    public void into(ImageView view) {
        Bitmap bitmap = null;
        ContentResolver resolver = context.getContentResolver();
        try {
            // Contact Uris go through openContactPhotoInputStream, which gives null when the
            // contact has no photo. Any other Uri is opened directly.
            InputStream in = uri.toString().startsWith(ContactsContract.Contacts.CONTENT_URI.toString())
                    ? ContactsContract.Contacts.openContactPhotoInputStream(resolver, uri)
                    : resolver.openInputStream(uri);
            if (in != null) {
                // decodeStream returns null for data that is not an image, so the view is left
                // unchanged.
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            }
        } catch (IOException | SecurityException e) {
            AppLog.logError("ImageLoader", "Could not load " + uri + ": " + e);
        }
        // Scales only when resize() set both sides above 0. The aspect ratio is not kept.
        if (bitmap != null && width > 0 && height > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        // On any failure the view keeps its current image; nothing is cleared.
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }
}
