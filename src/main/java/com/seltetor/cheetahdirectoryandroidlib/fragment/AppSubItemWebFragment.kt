/*
 * Shows a web page for an app sub-item and lets that page report back through a JavaScript bridge
 * named MobileInterface. When the page reports registration, the item's database row is marked
 * registered. newInstance stores the item id, url, encoded title and two refresh flags as
 * arguments. addJavascriptInterface adds no bridge when there are no arguments or no item_id.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment

import android.content.Context
import android.util.Log
import android.webkit.JavascriptInterface
import android.widget.Toast
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import app.helper.NetworkUtils
import app.identity2.EventStatus
import java.util.Locale

class AppSubItemWebFragment : WebFragment()
{
	class JsBridge(private val context: Context?, private val itemId: String)
	{
		@JavascriptInterface
		fun notifyEvent(event: String)
		{
			Log.d("JavascriptInterface", "Received $event")
			// Matching is case-insensitive with the root locale, so "Registered" and
			// "EVENT_REGISTERED" both match. Other events, or an item missing from the database,
			// change nothing.
			val evt = event.lowercase(Locale.ROOT)
			if (evt == "registered" || evt == "register" || evt == "event_registered")
			{
				val item = AppDatabase.shared().appSubItemModel().loadItem(itemId)
				if (null != item)
				{
					item.setIs_registered(true)
					item.status = EventStatus.REGISTERED
					AppDatabase.shared().appSubItemModel().updateSubItem(item)
				}
			}
		}

		@JavascriptInterface
		fun showMessage(msg: String?)
		{
			Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
		}
	}

	override fun addJavascriptInterface()
	{
		val args = arguments
		if (args != null)
		{
			val itemId = args.getString("item_id")
			if (itemId != null)
			{
				getWebView()?.addJavascriptInterface(JsBridge(activity, itemId), "MobileInterface")
			}
		}
	}

	override fun onReplace()
	{
		// Reloads the controller's saved state under this fragment's name and marks it as
		// replaced.
		controller?.loadState(name)
		replaced = true
	}

	companion object
	{
		fun newInstance(
			itemId: String,
			title: String?,
			url: String?,
			refreshAppSubItemsOnReplace: Boolean,
			refreshCheckinItemsOnReplace: Boolean,
		): AppSubItemWebFragment
		{
			// The title is URL-encoded before it is stored; a null title stays null.
			val args = createTitleBundle(title?.let { NetworkUtils.encodeUrl(it).toString() })
			args.putString("item_id", itemId)
			args.putString("url", url)
			args.putBoolean("refresh_appsubitems_on_replace", refreshAppSubItemsOnReplace)
			args.putBoolean("refresh_checkin_items_on_replace", refreshCheckinItemsOnReplace)
			val fragment = AppSubItemWebFragment()
			fragment.arguments = args
			return fragment
		}
	}
}
