package pool

import androidx.core.util.Pools.Pool

/**
 * Simple (non-synchronized) pool of objects.
 *
 * @param <T> The pooled objects type.
 */
open class SimplePool<T : Any>(maxPoolSize: Int) : Pool<T> {
    init {
        // A zero or negative capacity is rejected with IllegalArgumentException.
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
    }

    private val pool: Array<Any?> = Array(maxPoolSize) { null }

    var size = 0

    /**
     * Checks if a given instance is inside pool.
     *
     * @param instance the instance to check.
     * @return `true` if the instance is already in pool.
     */
    fun contains(instance: Any?): Boolean {
        for (i in 0 until size) {
            // Identity comparison: an equal but distinct object is not found.
            if (pool[i] === instance) {
                return true
            }
        }
        return false
    }

    override fun acquire(): T? {
        // Last in, first out: returns the most recently released instance.
        return if (size > 0) {
            val lastPooledIndex = size - 1
            @Suppress("UNCHECKED_CAST")
            val instance = pool[lastPooledIndex] as T
            // Clears the slot so the pool keeps no reference to a handed-out instance.
            pool[lastPooledIndex] = null
            size--
            return instance
        } else {
            null
        }
    }

    override fun release(instance: T): Boolean {
        // Releasing an instance already pooled throws IllegalStateException.
        check(!contains(instance)) { "Already in the pool!" }
        // When full, returns false and the instance is not kept.
        if (size < pool.size) {
            pool[size] = instance
            size++
            return true
        }
        return false
    }
}
