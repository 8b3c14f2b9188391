/*
 * Pools cipher sessions set up for encryption in one shared pool that the first obtain call
 * creates. obtain hands out a reused or new session for a name, and release puts it back in the
 * queue kept under that session's name.
 */
package app.image;

import javax.crypto.Cipher;

public final class CipherFactory extends ObjectPool<CipherSession> {

    private static CipherFactory instance = null;

    @Override
    public void reset(CipherSession entry, byte[] key) {
        CipherSession.reinit(entry, key, Cipher.ENCRYPT_MODE);
    }

    @Override
    public CipherSession create(String type, byte[] key, byte[] params) {
        return CipherSession.create(type, key, params, Cipher.ENCRYPT_MODE);
    }

    synchronized public static CipherSession obtain(String name, byte[] key, byte[] params) {
        if (instance == null)
            instance = new CipherFactory();
        return instance.acquire(name, key, params);
    }

    /**
     * Works only after obtain has run at least once, since that is where the pool instance is
     * made.
     */
    public static void release(CipherSession session) {
        instance.recycle(session.getName(), session);
    }
}
