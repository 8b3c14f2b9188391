package app.image;

import android.content.Context;

/**
 * Base class for ad components owned by an {@link AdContainer}
 */
public abstract class AdComponent {
    public AdContainer owner;
    public AdZone zone;
    public Context context;

    public abstract void initialize(Context context);
}
