package app.task

import android.util.Log
import app.helper.Analytics
import app.helper.ReadWriteLockManager
import app.prefs.PreferencesManager
import app.controller.ResultListener
import results.TaskResult
import app.result.TaskType
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.tasks.GroupDataException
import com.seltetor.cheetahdirectoryandroidlib.tasks.GroupDataParsingException
import com.seltetor.cheetahdirectoryandroidlib.tasks.UserDataException
import com.seltetor.cheetahdirectoryandroidlib.tasks.UserDataParsingException

/**
 * Base class of the tasks. A subclass implements runTask(); execute() runs it, and the result is
 * delivered to the listener through deliverResult().
 */
abstract class BackgroundTask(@JvmField val label: String?) {
    private var type: TaskType? = null
    private val store: PreferencesManager = PreferencesManager()
    private val taskName = javaClass.simpleName

    private var running: Boolean = true

    @JvmField
    protected var listener: ResultListener? = null
    @JvmField
    protected var succeeded: Boolean = false

    @JvmField
    var progress: Int = 0

    /**
     * Implement this method to do your background work. Throw an exception to indicate failure.
     */
    @Throws(GroupDataException::class, GroupDataParsingException::class, UserDataException::class,
            UserDataParsingException::class)
    protected abstract fun runTask()

    /**
     * Delivers the result to the listener, if one is set.
     */
    open fun deliverResult() {
        // getType() is null here unless a subclass overrides it, because this class never assigns
        // type.
        listener?.onResult(TaskResult(label, getTaskName(), getType(), succeeded))
    }


    /**
     * Runs the task while holding the read lock. Handles all exceptions by logging them.
     *
     * @return whether the task was successful
     */
    fun execute(): Boolean {
        running = false
        // Reset so a reused task never reports an earlier run's success; nothing in this class
        // sets it true, so it stays false unless runTask() sets it.
        succeeded = false

        try {
            ReadWriteLockManager.getInstance().lockRead()
            runTask()
        } catch (e: Exception) {
            // A failing task reports false even if runTask() set succeeded before throwing.
            succeeded = false

            // Logging has its own guard so an analytics failure cannot escape execute(); the
            // fallback text covers exceptions without a message.
            try {
                Analytics.logError(javaClass.simpleName, e.message ?: "asynctask", e)
                Log.e(javaClass.simpleName, "Failed to execute async task", e)
            } catch (e2: Exception) {
                Log.e(javaClass.simpleName, "Exc while logging to Flurry", e2)
            }

        } finally {
            // Runs on success and failure alike, so the read lock is released even when runTask()
            // throws.
            ReadWriteLockManager.getInstance().unlockRead()
        }

        synchronized(this) {
            running = true
        }

        // Exceptions caught above never leave this method; callers learn of failure only through
        // this value and deliverResult().
        return succeeded
    }

    open fun getTaskName(): String = taskName

    protected fun getStore(): PreferencesManager = store

    fun getResourceString(resourceId: Int): String = DCApplication.instance.getContext().getString(resourceId)

    open fun getType(): TaskType? = type

    fun setListener(listener: ResultListener?) {
        this.listener = listener
    }
}
