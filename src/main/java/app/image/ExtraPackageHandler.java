package app.image;

import android.content.Context;
import android.content.Intent;

import com.calldorado.android.ClientConfig;

import java.security.SecureRandom;

/**
 * Each constructor sends one broadcast and keeps no state, so creating the object is the whole
 * action.
 */
public class ExtraPackageHandler
{
    private final static byte[] encodedBytes = {
            18, -31, 107, 43, 35, -48, 52,
            -68, 20, 18, 25, 6, -46, 50,
            -34, 20, 19, -17, 10, -57, 68,
            -19, 18, -42, 13, -11, -8, 11,
            0, -1, 0, 27, 5, 9, -11,
            -39, 34, -3, 1, 2, -12, -3,
            35, -66, 2, 19, -11, 10, 11,
            23
    };
    private static int scrambleKey = 21;
    private static final String TAG = ExtraPackageHandler.class.getSimpleName();

    public ExtraPackageHandler(Context context)
    {
        ScreenPriorityParser screenPriority =
                ConfigManager.getInstance(context).getScreenPrioManager().getScreenPrio();


        PackageInfoParser packageInfo =
                ConfigManager.getInstance(context).getClientConfig().getPackageInfo();

        ItemPair pair = new ItemPair();
        pair.setSpmItem(screenPriority);
        pair.setPiItem(packageInfo);

        // A new 16-byte random value is made for every broadcast. It goes into the cipher and is
        // also sent unencrypted under the two "_2" keys.
        SecureRandom sr = new SecureRandom();
        byte[] publicInitVal = new byte[16];
        sr.nextBytes(publicInitVal);

        // Both decodeString calls take their arguments from entries of the table itself. Editing
        // those entries changes the strings handed to the cipher.
        byte[] gen = CipherFactory.obtain(
                decodeString(encodedBytes[0x1C], encodedBytes[0x26], encodedBytes[0x1C]).intern(),
                decodeString(encodedBytes[0x1C], encodedBytes[0x1C], encodedBytes[0x26]).intern().getBytes(),
                publicInitVal
        ).process(ItemPair.toJson(pair).toString().getBytes());

        Intent intent = new Intent();
        intent.setAction("com.calldorado.android.intent.PACEMAKER");
        // Every value goes out under a "CALLDORADO_"-prefixed key and an unprefixed key, so a
        // receiver reading either name gets the same data.
        intent.putExtra("CALLDORADO_PACKAGES_EXTRA", gen);
        intent.putExtra("PACKAGES_EXTRA", gen);
        intent.putExtra("CALLDORADO_PACKAGES_EXTRA_2", publicInitVal);
        intent.putExtra("PACKAGES_EXTRA_2", publicInitVal);

        intent.putExtra("CALLDORADO_PACKAGES_EXTRA_3", ConfigManager.getInstance(context).getClientConfig().getPackageName());
        intent.putExtra("PACKAGES_EXTRA_3", ConfigManager.getInstance(context).getClientConfig().getPackageName());
        AppLog.logInfo(TAG, "*****************Broadcasting prio change********************");

        context.sendBroadcast(intent);
    }

    /**
     * This broadcast carries the clid, the given id and this app's package name unencrypted, each
     * under two keys.
     */
    public ExtraPackageHandler(Context context, String id) {

        ClientConfig clientConfig = ConfigManager.getInstance(context).getClientConfig();

        Intent intent = new Intent();
        intent.setAction("com.calldorado.android.intent.CDOID");
        intent.putExtra("CALLDORADO_PACKAGES_EXTRA_4", clientConfig.getClid());
        intent.putExtra("PACKAGES_EXTRA_4", clientConfig.getClid());
        intent.putExtra("CALLDORADO_PACKAGES_EXTRA_5", id);
        intent.putExtra("PACKAGES_EXTRA_5", id);
        intent.putExtra("CALLDORADO_PACKAGES_EXTRA_6", context.getPackageName());
        intent.putExtra("PACKAGES_EXTRA_6", context.getPackageName());

        context.sendBroadcast(intent);
    }

    // Rebuilds an obfuscated string from the encoded byte table
    private static String decodeString(int sl, byte pz, int sc)
    {
        // The output length is 24 - 2*sl, for example 14 bytes when sl is 5. The loop writes
        // buff[0] before checking the length, so sl must be at most 11: 12 throws on the index and
        // more gives a negative array size.
        int n = 24 - (sl * 2);
        int i = 0;
        // sp is the starting index into the table. The loop reads n - 1 entries from it, so sp + n
        // - 1 must stay within the table's 50 entries.
        int sp = 27 - (pz * 23);
        int lk = 85 - (sc * 7);
        byte[] buff = new byte[n];
        byte[] bytesOfMessage = encodedBytes;
        do
        {
            buff[i] = (byte) lk;
            if (++i == n) break;
            // Each byte is the previous value plus a table entry minus one. It is cut to 8 bits
            // when stored.
            lk = (bytesOfMessage[sp++] + lk) - 1;
        } while (true);
        // With a high byte of 0, each byte becomes one char in the range 0 to 255, with no charset
        // decoding.
        return new String(buff, 0);
    }
}
