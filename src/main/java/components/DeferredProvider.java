/*
 * Holds a delegate that starts as EMPTY, so get() returns null until a value is provided.
 */
package components;

import app.dispatch.DispatchRunnable;
import inject.DeferredValue;

/**
 * A value whose delegate is provided later, once; its listener learns when it is.
 */
public class DeferredProvider<T> implements DeferredValue<T> {
    public interface Listener<T> {
        void onProviderAvailable(DeferredValue<T> value);
    }

    public static final DeferredValue<Object> EMPTY = () -> null;

    /**
     * The double cast lets the Object-typed EMPTY serve as any T.
     */
    @SuppressWarnings("unchecked")
    public volatile DeferredValue<T> delegate = (DeferredValue<T>) (DeferredValue<?>) EMPTY;
    public Listener<T> listener;

    public DeferredProvider(Listener<T> listener) {
        this.listener = listener;
    }

    /** Sets the delegate; a second call throws IllegalStateException. */
    public void provide(DeferredValue<T> value) {
        new DispatchRunnable(3, this, value).run();
    }

    @Override
    public T get() {
        return delegate.get();
    }
}
