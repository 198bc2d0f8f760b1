package app.resource.pool;

/**
 * Tells whether a pooled object is in the pool (released) or taken out of it.
 */
public final class PoolState {
    /**
     * Volatile so a change made by one thread is seen by other threads without a lock.
     */
    public volatile boolean isReleased;
}
