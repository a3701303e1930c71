package app.taskdata

/**
 * Running state of the launched tasks, by label (the launching component) and task name.
 */
class TaskTracker {
    private val states = HashMap<String?, MutableMap<String?, Boolean>>()

    fun getState(label: String?, taskName: String?): Boolean? = states[label]?.get(taskName)

    fun setState(label: String?, taskName: String?, running: Boolean) {
        states.getOrPut(label) { HashMap() }[taskName] = running
    }

    /**
     * Forgets the task, so it counts as not running and may be launched again.
     */
    fun finish(label: String?, taskName: String?) {
        val tasks = states[label] ?: return
        tasks.remove(taskName)
        if (tasks.isEmpty()) states.remove(label)
    }

    fun runningCount(): Int = states.values.sumOf { tasks -> tasks.values.count { it } }
}
