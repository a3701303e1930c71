/*
 * Runs background tasks through RxJava, tracks which ones are running, and routes each finished
 * result to the attached controller or stores it until the controller can take it. launchTask and
 * launchTaskAlt mark a task as running in TaskTracker, set this fragment as the task's listener,
 * execute it off the main thread and call deliverResult on the main thread. Results reach
 * onResult, and onServiceResult also builds results from local service broadcasts and passes them
 * to onResult. onResult stores in PendingResults any result the controller does not accept, and
 * flushPendingResults later hands those stored results to the controller. One lock guards the
 * tracker, the pending results and the subscription set, and the broadcast receivers stay
 * registered from onCreate until onDestroy.
 */
package app.tasks2

import android.content.IntentFilter
import android.net.ConnectivityManager.CONNECTIVITY_ACTION
import android.os.Bundle
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import controllers.ControllerHost
import app.controller.ResultListener
import app.helper.CrashReporter
import app.helper.LogTags
import app.task.BackgroundTask
import app.taskdata.PendingResults
import results.TaskResult
import app.taskdata.TaskTracker
import app.result.TaskType
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.broadcastreceiver.ConnectionChangeBroadCastReceiver
import com.seltetor.cheetahdirectoryandroidlib.broadcastreceiver.ServiceResultBroadcastReceiver
import com.orhanobut.logger.Logger
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class TaskFragment : StateRetainFragment(), ConnectionChangeBroadCastReceiver.NetworkStateListener, ControllerHost,
    ResultListener, ServiceResultBroadcastReceiver.ServiceResultListener {
    companion object {
        private const val TAG = "StateAndTaskMgr"
    }

    /**
     * Registered on the application context in onCreate and unregistered in onDestroy; network
     * changes arrive in onNetworkStateChanged.
     */
    private val connectivityReceiver = ConnectionChangeBroadCastReceiver(this)
    private val connectivityFilter = IntentFilter(CONNECTIVITY_ACTION)
    private val serviceResultReceiver = ServiceResultBroadcastReceiver(this)
    /**
     * The filter uses the application's broadcast action and is registered with
     * LocalBroadcastManager, so only in-process broadcasts reach onServiceResult.
     */
    private val serviceResultFilter = IntentFilter(DCApplication.instance().getBroadcastAction())
    /**
     * Keyed by label and task name: both launch methods set the flag to true, onResult calls
     * finish, and runningCount decides when subscriptions are cleared.
     */
    private val taskTracker = TaskTracker()
    private val pendingResults = PendingResults()

    /**
     * Shared by flushPendingResults, onResult and both launch methods, so a result cannot be
     * stored or flushed while a launch is updating the tracker.
     */
    private val lock = Object()
    private val subscriptions = CompositeDisposable()

    override fun onNetworkStateChanged(connected: Boolean) {
        // Only a change to connected triggers reconnect; any throwable from it is caught and
        // dropped, so a failed reconnect produces no log or report here.
        if (connected) try {
            DCApplication.instance().reconnect()
        } catch (e: Throwable) {
        }
    }

    override fun flushPendingResults(receiver: String) {
        synchronized(lock) {
            // resultsFor can yield null when nothing was stored for this receiver, and then the
            // method does nothing.
            pendingResults.resultsFor(receiver)?.let{
                if (it.isNotEmpty()) {
                    for (taskName in it.keys) {
                        // Each stored result is handed to the controller once; the receiver's map
                        // is cleared afterwards, unless no controller is attached to take them.
                        controller?.hasPermission(it[taskName])
                        Log.v(TAG, "Receiver is docked to Controller and ready to receive task result")
                    }
                    if (controller != null) it.clear()
                }
            }
        }
    }

    override fun onResult(result: TaskResult) {
        synchronized(lock) {
            // Marks the task finished before counting, so the last result to arrive sees zero
            // running and calls subscriptions.clear().
            taskTracker.finish(result.receiver, result.taskName)
            if (taskTracker.runningCount() == 0) subscriptions.clear()
            // A missing controller counts as inactive, so the result goes to pendingResults.
            val active: Boolean = controller?.isViewActive() ?: false
            if (active) {
                Log.v(TAG, "Task ${result.taskName} finished supplying result to ${result.receiver}")
                // A false or null answer from hasPermission stores the result under its receiver
                // and task name until flushPendingResults is called for that receiver.
                if (controller?.hasPermission(result) != true) {
                    Log.v(TAG, "Task finished but ContentFragment is not its receiver. Adding result to base")
                    pendingResults.store(result.receiver, result.taskName, result)
                }
            } else {
                Log.v(TAG, "Task finished but controller is not ready to receive results. Adding to base")
                pendingResults.store(result.receiver, result.taskName, result)
            }
        }
    }

    /**
     * Runs the task in the background unless a task with the same name is already running.
     *
     * @param callable : A callable task whose execute method returns a result.
     */
    override fun launchTask(callable: BackgroundTask) {
        synchronized(lock) {
            // A null or false flag allows a launch, and true means a run with this label and name
            // is still open. For example, calling launchTask twice for task A before A's result
            // arrives logs and skips the second call.
            val state = taskTracker.getState(callable.label, callable.getTaskName()) as Boolean?
            if (state == null || state == false) {
                // Set inside the lock before subscribing, so a concurrent call with the same label
                // and name already sees true.
                taskTracker.setState(callable.label, callable.getTaskName(), true)
                Log.v(TAG, "Launching task " + callable.getTaskName() + " thread: " + Thread.currentThread().name)
                callable.setListener(this)
                // The disposable joins subscriptions, which onResult clears once the tracker
                // reports zero running tasks.
                subscriptions.add(Single.fromCallable {
                    Log.d("Thread_Debug",
                        "doInBackground Callable: " + callable.getTaskName() + " thread: " + Thread.currentThread().name
                    )
                    // Runs on an io scheduler thread; the Boolean it returns is only logged.
                    callable.execute()
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result: Boolean? ->
                        Log.d("Thread_Debug",
                            "completeTask Callable: " + callable.getTaskName() + " thread: " + Thread.currentThread().name
                        )
                        Log.d(LogTags.tagFor(javaClass), "Callable result: $result")
                        // Called on the main thread after success, and again in the error handler
                        // after failure, so the task's delivery step runs in both cases.
                        callable.deliverResult()
                    }) { error: Throwable ->
                        Log.d(LogTags.tagFor(javaClass), "Callable error: $error")
                        Logger.d(""+error)
                        // Errors are logged and reported but never rethrown, so one failing task
                        // does not affect the others.
                        CrashReporter.recordException(error)
                        callable.deliverResult()
                    })
            } else {
                Log.v(TAG, "Did not launch task " + callable.getTaskName() + " as it is already running")
            }
        }
    }

    /**
     * Same as [launchTask], but runs the task on a different background scheduler.
     *
     * @param callable : A callable task whose execute method returns a result.
     */
    override fun launchTaskAlt(callable: BackgroundTask) {
        synchronized(lock) {
            // Shares the tracker with launchTask, so a label and name already running through
            // either method blocks a new launch through both.
            val state = taskTracker.getState(callable.label, callable.getTaskName()) as Boolean?
            if (state == null || state == false) {
                taskTracker.setState(callable.label, callable.getTaskName(), true)
                Log.v(TAG, "Launching task " + callable.getTaskName() + " thread: " + Thread.currentThread().name)
                callable.setListener(this)
                subscriptions.add(Single.fromCallable {
                    Log.d("Thread_Debug",
                        "doInBackground Callable " + callable.getTaskName() + " thread : " + Thread.currentThread().name
                    )
                    callable.execute()
                }
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result: Boolean? ->
                        Log.d("Thread_Debug",
                            "completeTask Callable: " + callable.getTaskName() + " thread: " + Thread.currentThread().name
                        )
                        Log.d(LogTags.tagFor(javaClass), "Callable " + callable.toString() + " result: " + result)
                        callable.deliverResult()
                    }) { error: Throwable ->
                        Log.d(LogTags.tagFor(javaClass), "Callable error: $error")
                        Logger.d(""+error)
                        CrashReporter.recordException(error)
                        callable.deliverResult()
                    })
            } else {
                Log.v(TAG, "Did not launch task " + callable.getTaskName() + " as it is already running")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = DCApplication.instance()
        // Because the fragment is retained, this registration happens once per fragment instance
        // rather than once per activity recreation.
        context.registerReceiver(connectivityReceiver, connectivityFilter)
        LocalBroadcastManager.getInstance(context).registerReceiver(serviceResultReceiver, serviceResultFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        val context = DCApplication.instance()
        // Mirrors both registrations made in onCreate.
        context.unregisterReceiver(connectivityReceiver)
        LocalBroadcastManager.getInstance(context).unregisterReceiver(serviceResultReceiver)
        // subscriptions.clear() is called only when no tracked task is running.
        if (taskTracker.runningCount() == 0) subscriptions.clear()
    }

    override fun onServiceResult(bundle: Bundle?) {
        if (bundle != null) {
            // Missing strings come back as null and a missing is_success as false, so a partial
            // bundle still yields a TaskResult when a receiver is present.
            val serviceName = bundle.getString("service_name", null)
            val errorMessage = bundle.getString("error_msg", null)
            val receiver = bundle.getString("receiver", null)
            val taskType = bundle.getSerializable("task_type") as TaskType?
            val isSuccess = bundle.getBoolean("is_success", false)
            // Without a receiver the result can be neither routed nor stored, so it is only logged
            // and onResult is not called.
            if (receiver != null) {
                onResult(TaskResult(receiver, serviceName, taskType, isSuccess))
            } else {
                Log.d(TAG, "Received result without receiver from" + serviceName + " errorMessage:" + errorMessage)
            }
        }
    }
}
