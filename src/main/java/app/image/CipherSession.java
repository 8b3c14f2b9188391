package app.image;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * An AES/CBC cipher (javax.crypto) set up for one key and mode, reusable with a new IV. The name
 * the callers pass with the key only tells the sessions' pools apart: the text they decode for it
 * at run time is not a transformation name that javax.crypto knows.
 */
public final class CipherSession {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private final String name;
    private final SecretKeySpec key;
    private final Cipher cipher;

    /**
     * Only builds the key and cipher. create always runs init with an IV before handing the
     * session out.
     */
    private CipherSession(String name, byte[] key) throws GeneralSecurityException {
        this.name = name;
        // A 16, 24 or 32 byte key; the IV is one 16 byte block.
        this.key = new SecretKeySpec(key, "AES");
        cipher = Cipher.getInstance(TRANSFORMATION);
    }

    public static CipherSession create(String name, byte[] key, byte[] iv, int mode) {
        try {
            CipherSession session = new CipherSession(name, key);
            // mode is Cipher.ENCRYPT_MODE or DECRYPT_MODE. An IV that is not 16 bytes makes init
            // throw, and that is wrapped as IllegalStateException.
            session.cipher.init(mode, session.key, new IvParameterSpec(iv));
            return session;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sets a pooled session up again with a new IV; the key stays the one it was created with.
     */
    public static void reinit(CipherSession session, byte[] iv, int mode) {
        try {
            session.cipher.init(mode, session.key, new IvParameterSpec(iv));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The name of the session's pool.
     */
    public String getName() {
        return name;
    }

    /**
     * doFinal resets the cipher to its last init state, so the session can be used again. A bad
     * key or bad padding on decrypt surfaces as IllegalStateException.
     */
    public byte[] process(byte[] data) {
        try {
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
