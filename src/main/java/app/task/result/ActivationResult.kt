package app.task.result

import android.content.ContentValues
import app.model.ListItem
import app.result.TaskType
import results.TaskResult

/**
 * Result of activating with a code: the server's answer, whether the login data were stored, and
 * the contact it was for.
 */
class ActivationResult(
    label: String?,
    taskName: String?,
    type: TaskType?,
    succeeded: Boolean,
    private val apiResponse: ListItem?,
    private val verificationCode: String?,
    private val activated: Boolean,
    private val contactId: Long?,
    currentAnonymousId: String?,
) : TaskResult(label, taskName, type, succeeded) {

    fun getResponse(): ListItem? = apiResponse

    /**
     * Whether the login data of the answer were stored.
     */
    fun hasPrefs(): Boolean = activated

    fun getContactId(): Long? = contactId

    /**
     * The session token the activation issued (the answer's first record, as processLoginResult
     * stores it).
     */
    fun getToken(): String? = (apiResponse?.getChildren()?.firstOrNull() as? ContentValues)?.getAsString("token")
}
