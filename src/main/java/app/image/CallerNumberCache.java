/*
 * Reads call-blocking flags and a country prefix from the calldorado shared preferences at
 * construction. It also keeps a map of number strings, stored by Java serialization in a file
 * named numberMap in the app's files directory. getNumberMap loads that file once and caches the
 * map. saveNumberMap replaces the cached map and rewrites the file, so later getNumberMap calls
 * return the saved instance without reading it again.
 */
package app.image;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CallerNumberCache {
    private static final String TAG = CallerNumberCache.class.getSimpleName();
    private SharedPreferences preferences;
    private Context context;
    private boolean blockCommonSpammers;
    private boolean blockInternationalNumbers;
    private boolean blockHiddenNumbers;
    private boolean blockTypeHangup;
    private String ownCountryPrefix;
    private HashMap<String, String> numberMap;


    /**
     * Preferences are read once here, so later changes to them are not seen by this instance.
     * blockTypeHangup defaults to true and the other flags to false. Mode 0 is
     * Context.MODE_PRIVATE.
     */
    public CallerNumberCache(Context context) {
        this.context = context;
        preferences = this.context.getSharedPreferences("calldorado", 0);
        blockCommonSpammers = preferences.getBoolean("callBlockerCommonSpammers", false);
        blockHiddenNumbers = preferences.getBoolean("callBlockerHiddenNumbers", false);
        blockInternationalNumbers = preferences.getBoolean("callBlockerInternationalNumbers", false);
        blockTypeHangup = preferences.getBoolean("blockTypeHangup", true);
        ownCountryPrefix = preferences.getString("ownCountryPrefix", null);
    }

    /**
     * Returns the stored prefix in three dialling forms: 45 gives 45, +45 and 0045. With no stored
     * prefix the first entry is null, and the other two contain the text null because string
     * concatenation turns null into that word.
     */
    public ArrayList<String> getCountryPrefixes() {
        ArrayList<String> countryPrefixes = new ArrayList<String>();
        countryPrefixes.add(ownCountryPrefix);
        countryPrefixes.add("+" + ownCountryPrefix);
        countryPrefixes.add("00" + ownCountryPrefix);
        return countryPrefixes;
    }

    public HashMap<String, String> getNumberMap() {
        AppLog.logDebug(TAG, "getCallLogAndContactNumberMap()");
        // Loads only on the first call, or after saveNumberMap(null). The same mutable map is
        // returned each time, so changes a caller makes to it are seen by later calls.
        if (numberMap == null) {
            numberMap = new HashMap<>();
            // readNumberMap returns an empty map on any read failure, so a missing file leaves an
            // empty cache.
            numberMap.putAll(readNumberMap("numberMap"));

            Iterator it = numberMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                AppLog.logInfo(TAG, "getCallLogAndContactNumberMap()" + "   key = " + pair.getKey() + ",        value = " + pair
                        .getValue());
            }
        }
        return numberMap;
    }

    public void saveNumberMap(HashMap<String, String> unknownNumberMap) {
        // The cache is replaced before the null check. Passing null therefore clears it, and the
        // next getNumberMap reloads from the file, which still holds the last saved map.
        numberMap = unknownNumberMap;
        if(unknownNumberMap != null) {
            AppLog.logDebug(TAG, "writeObject Size " + unknownNumberMap.size());
            FileOutputStream fileOutputStream = null;
            try {
                // FileOutputStream truncates any existing file. A write error is only printed, so
                // the cache can hold the new map while the file does not.
                fileOutputStream = new FileOutputStream(new File(context.getFilesDir(), "numberMap"));
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream);
                objectOutputStream.writeObject(unknownNumberMap);
                objectOutputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Deserializes a HashMap from the named file. A missing file, a corrupt stream or an unknown
     * class is printed and an empty map is returned instead. The cast is unchecked, so entry types
     * are not verified here.
     */
    private HashMap<String, String> readNumberMap(String file) {
        HashMap<String, String> array = null;
        try {
            FileInputStream fileInputStream;
            fileInputStream = new FileInputStream(new File(context.getFilesDir(), file));
            ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream);
            array = (HashMap<String, String>) objectInputStream.readObject();
            objectInputStream.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (OptionalDataException e) {
            e.printStackTrace();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        if (array == null) {
            return new HashMap<String, String>();
        } else {
            return array;
        }
    }
}
