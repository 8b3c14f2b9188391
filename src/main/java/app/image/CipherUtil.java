/*
 * Encrypts and decrypts byte arrays through cipher sessions from CipherFactory or CipherProvider.
 * Each call rebuilds the algorithm name and the key with decodeString from the encodedBytes table.
 * randomBytes supplies a 16-byte IV. encrypt returns only the processed bytes, so the caller keeps
 * the IV. decrypt expects the IV prepended to the payload, and decryptToString takes it
 * separately. Each session is obtained, used for one process call and then released.
 */
package app.image;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;

public final class CipherUtil
{

    private static final String className = CipherUtil.class.getSimpleName();
    private static int seed = 211;
    /**
     * Read only by decodeString, which treats its entries as successive differences rather than as
     * characters.
     */
    private static final byte[] encodedBytes = { 0x60, 0x40, 0x2C, 0x4F, 0x23, -48, 0x34, -68, 20, 18, 
            25, 6, -46, 50, -34, 20, 19, -17, 10, -57, 
            68, -19, 18, -42, 13, -11, -8, 11, 0, -1, 
            0, 27, 5, 9, -11, -39, 34, -3, 1, 2, 
            -12, -3, 35, -66, 2, 19, -11, 10, 11, 23
        };

    /**
     * Sixteen bytes, the IV length that decrypt splits off the front of its input.
     */
    public static byte[] randomBytes()
    {
        SecureRandom secureRandom = new SecureRandom();
        byte[] bytes = new byte[16];
        secureRandom.nextBytes(bytes);
        return bytes;
    }

    public static byte[] encrypt(byte[] data, byte[] iv)
    {
        // decrypt and decryptToString pass the same arguments, so all three methods use one
        // algorithm name and one key.
        String algorithm = decodeString((byte) encodedBytes[28], (byte) encodedBytes[38], (byte) encodedBytes[28]).intern();
        String key = decodeString((byte) encodedBytes[38], (byte) encodedBytes[28], (byte) encodedBytes[28]).intern();
        CipherSession session = CipherFactory.obtain(algorithm, key.getBytes(), iv);
        byte[] result = session.process(data);
        CipherFactory.release(session);
        return result;
    }

    /**
     * Returns the literal text "null" for a null or empty array. Input of 1 to 15 bytes makes the
     * payload size negative and throws NegativeArraySizeException.
     */
    public static String decrypt(byte[] data)
            throws UnsupportedEncodingException
    {
        String result;
        if(data == null || data.length == 0)
        {
            result = "null";
        } else
        {
            // The first 16 bytes carry the IV, the rest is the payload
            byte[] iv = new byte[16];
            byte[] payload = new byte[data.length - 16];
            System.arraycopy(data, 0, iv, 0, 16);
            System.arraycopy(data, 16, payload, 0, data.length - 16);
            String algorithm = decodeString((byte) encodedBytes[28], (byte) encodedBytes[38], (byte) encodedBytes[28]).intern();
            String key = decodeString((byte) encodedBytes[38], (byte) encodedBytes[28], (byte) encodedBytes[28]).intern();
            CipherSession session = CipherProvider.obtain(algorithm, key.getBytes(), iv);
            byte[] plain = session.process(payload);
            CipherProvider.release(session);
            result = new String(plain, 0, plain.length, "UTF-8");
        }
        return result;
    }

    /**
     * Unlike decrypt, the IV comes as its own argument and the whole data array is processed.
     */
    public static String decryptToString(byte[] data, byte[] iv)
            throws UnsupportedEncodingException
    {
        String algorithm = decodeString((byte) encodedBytes[28], (byte) encodedBytes[38], (byte) encodedBytes[28]).intern();

        String key = decodeString((byte) encodedBytes[38], (byte) encodedBytes[28], (byte) encodedBytes[28]).intern();
        CipherSession session = CipherProvider.obtain(algorithm, key.getBytes(), iv);
        byte[] plain = session.process(data);
        CipherProvider.release(session);
        return new String(plain, 0, plain.length, "UTF-8");
    }

    /**
     * Builds length bytes, where length is 24 minus four times lengthIndex. The first byte is base
     * times 7 plus 78, and reading starts at table position offset times 23 plus 4. Each later
     * byte is the previous one plus the next table entry minus 1. new String(bytes, 0) maps each
     * byte to a char with a zero high byte.
     */
    private static String decodeString(short offset, int base, int lengthIndex)
    {
        int value = base * 7 + 78;
        int length = 24 - lengthIndex * 4;
        int index = offset * 23 + 4;
        byte[] table = encodedBytes;
        byte[] result = new byte[length];
        int last = length - 1;
        int pos;
        if(table == null)
        {
            index++;
            value = value + last - 1;
            pos = 0;
        } else
        {
            pos = 0;
        }
        // Returns as soon as the slot at index last is filled, so it reads one table entry fewer
        // than length.
        while (true)
        {
            result[pos] = (byte) value;
            int next = pos + 1;
            if(pos == last)
            {
                return new String(result, 0);
            }
            byte delta = table[index];
            index++;
            value = delta + value - 1;
            pos = next;
        }
    }

}
