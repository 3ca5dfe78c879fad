package pool

/**
 * Synchronized pool of objects.
 *
 * @param <T> The pooled objects type.
 */
class SynchronizedPool<T : Any>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {
    /**
     * Acquire and release hold this lock, so concurrent callers see size and slots change
     * together.
     */
    private val lock = Object()

    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }

    override fun release(instance: T): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }
}
