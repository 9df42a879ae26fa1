/*
 * Collects deferred values and resolves them all once, on the first get(); every later get()
 * returns that same list.
 */
package components;

import app.dispatch.DispatchRunnable;
import inject.DeferredValue;
import java.util.ArrayList;
import java.util.List;

/**
 * A list whose values are resolved when it is first read; values added before that wait in pending.
 */
public class DeferredList<T> {
    public List<T> values;
    public final List<DeferredValue<T>> pending = new ArrayList<>();

    public void add(DeferredValue<T> value) {
        new DispatchRunnable(4, this, value).run();
    }

    public synchronized List<T> get() {
        // get() is synchronized, so only one caller resolves the values; pending values are read
        // in the order they were added, then cleared.
        if (values == null) {
            values = new ArrayList<>();
            for (DeferredValue<T> value : pending) {
                values.add(value.get());
            }
            pending.clear();
        }
        return values;
    }
}
