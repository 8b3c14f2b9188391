/*
 * Abstract ad view tied to a zone id and a name. Subclasses initialize it with a context, build
 * its view group and refresh it.
 */
package app.image;

import android.content.Context;
import android.view.ViewGroup;

public abstract class AdView2 extends AdBase {
    public String zoneId;
    public String name;
    public AdZone zone;
    public boolean enabled = false;

    public AdView2() {

    }

    public String getZoneId() {
        return zoneId;
    }

    public String getName() {
        return name;
    }

    public abstract void initialize(Context context);

    public abstract ViewGroup createView();

    public abstract void refresh();
}
