package com.seltetor.cheetahdirectoryandroidlib.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.seltetor.cheetahdirectoryandroidlib.DirectoryEntryPoint
import com.seltetor.cheetahdirectoryandroidlib.R

/**
 * The deprecation suppression covers overridePendingTransition in launchDirectory.
 */
@Suppress("DEPRECATION")
class SplashActivity : AppCompatActivity() {
    private var handler: Handler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Create handler to post action to main thread (UI thread)
        Looper.myLooper()?.let { looper ->
            if(handler == null){
                handler = Handler(looper)
                // The directory opens 1000 ms after the splash layout is shown.
                handler?.postDelayed({
                    launchDirectory(this)
                }, 1000)
            }
        }
    }

    override fun onDestroy() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    companion object {
        private fun launchDirectory(activity: SplashActivity) {
            activity.startActivity(Intent(activity, DirectoryEntryPoint::class.java).also { intent ->
                intent.putExtras(activity.intent) // put any extras from original intent into directory intent
            })
            activity.finish() // close splash activity
            // This must follow startActivity/finish directly to apply to that transition.
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out) // fade animation as activity of splash screen is finished
        }
    }
}
