/*
 * Marker interface extending the platform IInterface; it adds no methods of its own.
 */
package app.image;

import android.os.IInterface;

public interface TelephonyInterface extends IInterface {
}
