package app.image;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 *
 * A generic object pool that keeps one queue of reusable entries per pool name.
 *
 * @param <T> - type of object
 */
public abstract class ObjectPool<T> {

	/**
	 * Not synchronized itself; acquire guards it with the pool's lock.
	 */
	Map<String, Queue<T>> pools = null;

	public ObjectPool() {
		pools = new HashMap<String, Queue<T>>();
	}

	public abstract T create(String pool_name, byte[] key, byte[] iv);

	/**
	 * The third argument of acquire is the one passed here on reuse, so the key is not reapplied.
	 */
	public abstract void reset(T entry, byte[] op_mode);

	/**
	 * An entry for a new name only comes from create; a reused entry is reset with the given iv.
	 */
	synchronized public T acquire(String pool_name, byte[] key, byte[] iv) {

		Queue<T> pool = pools.get(pool_name);
		if (pool == null) {
			pool = new ConcurrentLinkedQueue<T>();
			pools.put(pool_name, pool);
		}

		// Reuse a pooled entry when available, otherwise build a new one
		T entry = pool.poll();
		if (entry == null)
			entry = create(pool_name, key, iv);
		else
			reset(entry, iv);

		return entry;
	}

	/**
	 * Throws if the name was never acquired, because its queue would not exist yet.
	 */
	public void recycle(String pool_name, T entry) {
		pools.get(pool_name).offer(entry);
	}
}
