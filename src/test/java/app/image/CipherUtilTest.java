package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The cipher the reply and the searched number travel under.
 */
@RunWith(RobolectricTestRunner.class)
public class CipherUtilTest {

    @Test
    public void replyWithItsIvInFrontDecryptsToTheSentText() throws Exception {
        // The non-ASCII letters check that the bytes are decoded as UTF-8.
        String json = "{\"command\":{\"config\":{\"ret\":0}}} æøå";
        byte[] iv = CipherUtil.randomBytes();
        byte[] data = CipherUtil.encrypt(json.getBytes("UTF-8"), iv);
        // decrypt takes the reply as a 16-byte IV followed by the ciphertext; decryptToString
        // takes the two apart.
        byte[] reply = new byte[16 + data.length];
        System.arraycopy(iv, 0, reply, 0, 16);
        System.arraycopy(data, 0, reply, 16, data.length);

        assertEquals(json, CipherUtil.decrypt(reply));
        assertEquals(json, CipherUtil.decryptToString(data, iv));
    }

    @Test
    public void eachIvGivesOtherBytesAndReusedSessionsStillRoundTrip() throws Exception {
        byte[] first = CipherUtil.encrypt("+4512345678".getBytes(), CipherUtil.randomBytes());
        byte[] iv = CipherUtil.randomBytes();
        byte[] second = CipherUtil.encrypt("+4512345678".getBytes(), iv);
        // A fresh IV must give different ciphertext for the same text.
        assertFalse(Arrays.equals(first, second));
        assertEquals("+4512345678", CipherUtil.decryptToString(second, iv));
    }

    @Test
    public void emptyReplyDecryptsToTheTextNull() throws Exception {
        // An empty reply yields the four-letter text "null", not a Java null or an exception.
        assertEquals("null", CipherUtil.decrypt(new byte[0]));
    }
}
