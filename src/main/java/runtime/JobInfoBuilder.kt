/*
 * An immutable job description; withPriority returns a copy that differs only in priority, and
 * equal fields give equal hashCodes.
 */
package runtime

import com.google.android.datatransport.Priority

/**
 * A job to schedule: its name and its priority.
 */
data class JobInfoBuilder(val name: String, val priority: Priority = Priority.DEFAULT) {
    fun withPriority(priority: Priority) = copy(priority = priority)
}
