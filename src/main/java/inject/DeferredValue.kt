/*
 * A single-method supplier, so a lambda can stand in for it.
 */
package inject

/**
 * A value that is made or looked up when it is read.
 */
fun interface DeferredValue<T> {
    fun get(): T
}
