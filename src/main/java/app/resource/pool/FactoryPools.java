/*
 * Object pools that build a new instance from a Factory when empty and mark Poolable objects as
 * taken or returned through their PoolState. create wraps a thread-synchronized androidx pool
 * together with a reset step that does nothing.
 */
package app.resource.pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPools {
    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
            // Do nothing.
        }
    };

    public interface Resetter<T> {
        /** Resets the given object for reuse. */
        void reset(T object);
    }

    public interface Poolable {
        PoolState getPoolState();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Poolable> Pools.Pool<T> create(int maxPoolSize, final Factory<T> factory) {
        // The raw cast lets one shared no-op resetter serve any T, because its reset never reads
        // its argument.
        return new ResettingPool<>(
                new Pools.SynchronizedPool<T>(maxPoolSize),
                factory,
                (Resetter<T>) (Resetter) NO_OP_RESETTER
        );
    }

    public static final class ResettingPool<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public ResettingPool(
                Pools.Pool<T> pool,
                Factory<T> factory,
                Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // An empty pool returns null, so a new object is built; verbose logging under the tag
            // FactoryPools reports its class.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Mark the object as taken out of the pool
            if (result instanceof Poolable) {
                ((Poolable) result).getPoolState().isReleased = false;
            }
            return result;
        }

        @Override
        public boolean release(T o) {
            // Mark the object as returned to the pool
            if (o instanceof Poolable) {
                ((Poolable) o).getPoolState().isReleased = true;
            }
            // Order matters: flag first, then reset, then hand back. The result is false when the
            // pool is already full, and then the object is not kept; SynchronizedPool throws if
            // the same object is released twice while it is held.
            resetter.reset(o);
            return pool.release(o);
        }
    }

    public interface Factory<T> {
        T create();
    }
}
