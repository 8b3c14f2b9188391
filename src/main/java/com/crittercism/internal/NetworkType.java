/*
 * Classifies the current connection as mobile, wifi, unknown or not connected, and maps stored
 * numeric codes back to constants. fromConnectivityManager reads Android's active network and
 * looks up its type in a table that the static block fills in. fromCode instead matches against
 * the enum's own codes.
 */
package com.crittercism.internal;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.SparseArray;

import java.text.ParseException;

public enum NetworkType {
  /**
   * We have a cellular connection.
   */
  MOBILE(0),
  /**
   * We have a wifi connection.
   */
  WIFI(1),
  /**
   * We could not determine what type of connection we have.
   */
  UNKNOWN(2),
  NOT_CONNECTED(3);

  /**
   * The enum's own number, 0 to 3, is separate from the ConnectivityManager type constants used as
   * keys in codeMap.
   */
  int code;
  static private SparseArray<NetworkType> codeMap = new SparseArray<NetworkType>();

  private NetworkType(int code) {
    this.code = code;
  }

  public static NetworkType fromConnectivityManager(ConnectivityManager connManager) {
    NetworkType state;

    if (connManager == null) {
      state = UNKNOWN;
    } else {
      NetworkInfo activeNetworkInfo = connManager.getActiveNetworkInfo();
      if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
        state = NOT_CONNECTED;
      } else {
        int type = activeNetworkInfo.getType();
        // Connected network types not in codeMap, such as ethernet, fall back to UNKNOWN.
        state = codeMap.get(type);
        if (state == null) {
          state = UNKNOWN;
        }
      }
    }

    return state;
  }

  public static NetworkType fromCode(int code) throws ParseException {
    for (NetworkType s : NetworkType.values()) {
      if (s.code == code) {
        return s;
      }
    }
    // Any code outside 0 to 3 throws, with error offset 0.
    throw new ParseException("Unknown status code: " + Integer.toString(code), 0);
  }

  static {
    // This runs after the constants are created, because enum constants initialise first; only the
    // mobile and wifi types are mapped.
    codeMap.put(ConnectivityManager.TYPE_MOBILE, MOBILE);
    codeMap.put(ConnectivityManager.TYPE_WIFI, WIFI);
  }

}
