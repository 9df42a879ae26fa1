/*
 * A one-method callback, callable as handler(result), that takes a task's result, possibly null.
 */
package onboarding

/**
 * Gets the result of an onboarding task.
 */
fun interface OnboardingSuccessHandler {
    operator fun invoke(result: Any?)
}
