package com.seltetor.cheetahdirectoryandroidlib

import android.content.Intent
import android.os.Bundle
import app.identity.ApplicationProvider
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.fragment.CommentsFragment
import results.TaskResult
import state.FragmentState
import state.NavActivityState

/**
 * The main screen after sign-in: the drawer, the content frame and its back stack (BaseNavActivity),
 * push tokens and deep links (PushNotificationsAwareActivity). DirectoryEntryPoint starts it once a
 * token exists.
 */
class NavigationActivity : PushNotificationsAwareActivity<NavActivityState, FragmentState>(), CommentsFragment.CommentsListener {

    override fun createState(): NavActivityState = NavActivityState()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        openCount++
    }

    // The comments item of the post whose comments are open, as the comments screen names it once
    // they load.
    private var commentsItemId: String? = null

    // The comments screen closes with the post's newest comment and their count: the post's row
    // shows them (in a transaction, so that the feed's list reloads).
    override fun onLoadMore(feedTitle: String?, count: Int) {
        val id = commentsItemId ?: return
        commentsItemId = null
        val provider = ApplicationProvider()
        AppDatabase.shared().runInTransaction {
            provider.updateCommentCount(id, count)
            provider.updateLastComment(id, feedTitle)
        }
    }

    override fun onCommentsToken(token: String?) {
        commentsItemId = token
    }

    override fun onDestroy() {
        openCount--
        super.onDestroy()
    }

    /**
     * The tasks the screens' rows start in the activity's name (a post's like, a report) report to
     * the screen shown.
     */
    override fun onTaskResult(result: TaskResult) {
        navController?.onTaskCompleted(result)
    }

    /** The signed-in contact and the session token the screens, tasks and syncs run with. */
    override fun getUserId(): Long? = contactId

    override fun getToken(): String? = BaseCheetahHostActivity.authToken

    override fun getExtras(): Bundle? = intentExtras

    /** Task results are handed over at once only while resumed; otherwise they wait for onPostResume. */
    override fun isViewActive(): Boolean = resumed

    /** Logout confirmed (LogoutDialog): the session is dropped and the sign-in screen opens in a new task. */
    override fun onLogoutConfirmed() {
        session.clearSession()
        session.logout()
        BaseCheetahHostActivity.authToken = null
        startActivity(Intent(this, DirectoryEntryPoint::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    /** The sync stored the user's groups and applications: the drawer and the screen shown reload. */
    override fun onGroupsSynced() {
        menuController?.onGroupsSyncCompletedUIThread()
        navController?.onGroupsSyncCompletedUIThread()
    }

    /**
     * Another group was chosen: the filter menu's kept choices are dropped, so it opens with
     * nothing chosen.
     */
    override fun clearFilters() {
        viewState?.let { stateKeeper.takeState(it.name) }
    }

    companion object {
        /** The job id the auto check-in service is started under (MyWorker). */
        private const val SERVICE_JOB_ID = 1001

        private var openCount = 0

        /**
         * How many NavigationActivity instances are open: DirectoryEntryPoint returns to an open one
         * instead of signing in again.
         */
        @JvmStatic
        fun backStackSize(): Int = openCount

        @JvmStatic
        fun getServiceJobId(): Int = SERVICE_JOB_ID
    }
}
