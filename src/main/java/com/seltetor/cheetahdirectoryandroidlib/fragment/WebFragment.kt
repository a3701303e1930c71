/*
 * Dialog fragment that shows a page in a WebView with JavaScript enabled. restoreFromState finds
 * the view, lets subclasses add bridges, then loads the url argument or the application's
 * urlWithHash. When neither gives a URL but an application was passed, it queues
 * GetAppHashCallable on the controller, and onTaskCompleted loads the URL carried by the
 * GetAppHashResult. The back key steps through the page history. The companion factories differ
 * only in which arguments they put in the bundle.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebView
import android.webkit.WebViewClient
import app.fragments.CheetahDialogFragment
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication
import common.FragmentType
import app.task.GetAppHashCallable
import results.GetAppHashResult
import results.TaskResult
import state.FragmentState

/**
 * Shows a page in a WebView: the (signed) URL given under "url", or else the urlWithHash of the
 * application given under "appModel", signed here (GetAppHashCallable) when it has none.
 */
open class WebFragment : CheetahDialogFragment<FragmentState>() {
    /**
     * Null before restoreFromState and after onDestroyView, so each use goes through a null check.
     */
    private var webView: WebView? = null

    fun getWebView(): WebView? = webView

    /** Subclasses add their page bridges here, before the page is loaded. */
    protected open fun addJavascriptInterface() {
    }

    override fun getLayoutResId(): Int = R.layout.fragment_web

    override fun getFragmentType(): FragmentType = FragmentType.WebFragment

    override fun createStateWrapper(): FragmentState = FragmentState()

    override fun restoreFromState(state: FragmentState?) {
        super.restoreFromState(state)
        val view = requireView().findViewById<WebView>(R.id.webview)
        webView = view
        view.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        view.webViewClient = WebViewClient()
        // Called after JavaScript is enabled and before any loadUrl, so the bridges exist for the
        // first page.
        addJavascriptInterface()
        val args = arguments
        val application = args?.getParcelable<RApplication>("appModel")
        // The url argument wins, and the application's urlWithHash is used only when no url was
        // given. For example, url null with an application already signed loads its urlWithHash at
        // once.
        val url = args?.getString("url") ?: application?.urlWithHash
        // Signing is requested only when neither source gives a URL. With no url and no
        // application, nothing loads.
        if (url != null) {
            view.loadUrl(url)
        } else if (application != null) {
            // not signed yet: the application's URL is signed for the user first
            controller?.addObserver(GetAppHashCallable(name, application, application.extGroupID, controller.userId, controller.token))
        }
    }

    override fun onTaskCompleted(result: TaskResult) {
        // the signer stores the signed URL on the application
        (result as? GetAppHashResult)?.application?.urlWithHash?.let { webView?.loadUrl(it) }
    }

    /** Back goes back in the page history while there is one. */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val view = webView
        if (keyCode == KeyEvent.KEYCODE_BACK && view != null && view.canGoBack()) {
            view.goBack()
            return true
        }
        // Returning false hands the key back to the caller once the page history is empty or the
        // view is gone.
        return false
    }

    override fun onDestroyView() {
        // Cleared before the superclass tears the view down, so the fragment keeps no reference to
        // a destroyed WebView.
        webView = null
        super.onDestroyView()
    }

    companion object {
        /**
         * The fragment receives only the bundle; the title goes in through createTitleBundle.
         */
        private fun create(args: Bundle): WebFragment {
            val fragment = WebFragment()
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstance(title: String?, url: String?): WebFragment = createWithUrl(title, url)

        @JvmStatic
        fun newInstance(title: String?, application: RApplication?): WebFragment =
            createWithApplication(title, application)

        /**
         * The two refresh flags go into the arguments under their own keys, and nothing in this
         * class reads them.
         */
        @JvmStatic
        fun newInstance(
            title: String?,
            url: String?,
            refreshAppSubItemsOnReplace: Boolean,
            refreshCheckinItemsOnReplace: Boolean,
        ): WebFragment {
            val args = createTitleBundle(title)
            args.putString("url", url)
            args.putBoolean("refresh_appsubitems_on_replace", refreshAppSubItemsOnReplace)
            args.putBoolean("refresh_checkin_items_on_replace", refreshCheckinItemsOnReplace)
            return create(args)
        }

        /**
         * Same result as the two-argument application overload, since both call
         * createWithApplication.
         */
        @JvmStatic
        fun newInstanceForApplication(title: String?, application: RApplication?): WebFragment =
            createWithApplication(title, application)

        @JvmStatic
        fun createWithUrl(title: String?, url: String?): WebFragment {
            val args = createTitleBundle(title)
            args.putString("url", url)
            return create(args)
        }

        @JvmStatic
        fun createWithApplication(title: String?, application: RApplication?): WebFragment {
            val args = createTitleBundle(title)
            // A null application is still stored under the key, so restoreFromState ends with
            // neither a URL nor a signing request.
            args.putParcelable("appModel", application)
            return create(args)
        }
    }
}
