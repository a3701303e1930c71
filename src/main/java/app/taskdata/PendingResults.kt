package app.taskdata

import results.TaskResult

/**
 * Task results kept until their receiver is ready, by receiver and task name. A later result of
 * the same task replaces the earlier one.
 */
class PendingResults {
    private val results = HashMap<String?, MutableMap<String?, TaskResult>>()

    fun store(receiver: String?, taskName: String?, result: TaskResult) {
        results.getOrPut(receiver) { HashMap() }[taskName] = result
    }

    /**
     * The stored results of the receiver by task name, or null when none were ever stored. The map
     * is the stored one: clearing it drops them.
     */
    fun resultsFor(receiver: String?): MutableMap<String?, TaskResult>? = results[receiver]
}
