package tasks

import concurrent.TaskCompleter

/**
 * Holds the completer that a task's result goes to.
 */
class CompleterHolder(val completer: TaskCompleter = TaskCompleter())
