/*
 * A CompletableFuture with set and setException names for completing it.
 */
package concurrent

import java.util.concurrent.CompletableFuture

/**
 * A result that is completed once, with a value or an exception; get() waits for it.
 */
class TaskCompleter : CompletableFuture<Any?>() {
    /**
     * Returns true only for the first completion; later calls change nothing.
     */
    fun set(value: Any?) = complete(value)

    fun setException(exception: Throwable) = completeExceptionally(exception)
}
