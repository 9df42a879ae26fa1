/*
 * A single callback that receives a finished task's result and can be written as a lambda.
 */
package app.dispatch2

/**
 * Gets the result of a task.
 */
fun interface SuccessHandler {
    operator fun invoke(result: Any?)
}
