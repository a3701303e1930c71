/*
 * Turns a tile or a target name into a screen shown through a SubItemView. Each navigation runs
 * through dispatch. Dispatch first treats the target, or the tile's url, as a web link: it adds
 * session parameters and opens it in a WebFragment or a Custom Tab. Otherwise it lowercases the
 * target and matches it against fixed names that each build a fragment. A name that matches none
 * of them is looked up among the home page tiles and dispatched once more with the tile it finds.
 */
package app.helper

import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication
import com.seltetor.cheetahdirectoryandroidlib.fragment.ContactListFragment
import com.seltetor.cheetahdirectoryandroidlib.fragment.FavoritesFragment
import com.seltetor.cheetahdirectoryandroidlib.fragment.GroupListingFragment
import com.seltetor.cheetahdirectoryandroidlib.fragment.ProfileEditFragment
import com.seltetor.cheetahdirectoryandroidlib.fragment.WebFragment
import com.seltetor.cheetahdirectoryandroidlib.realmdata.BrowserType
import com.seltetor.cheetahdirectoryandroidlib.realmdata.TileDataRM
import com.seltetor.cheetahdirectoryandroidlib.viewmodels.HomePageViewModel
import app.checkin.CalendarFragment
import app.checkin.CheckInListFragment
import app.checkin.FeedFragment
import app.checkin.QrCodeMembershipFragment
import app.checkin.SelfCheckInFragment
import app.home.HomePageFragment
import app.helper.LogTags
import app.prefs.PreferencesManager
import app.ui.SubItemView
import java.util.Locale

abstract class TileNavigator {

	companion object NavigatorCompanion {

		/**
		 * Perform navigation for [targetClass] using [mController].
		 * Extra parameters can be provided through [params].
		 */
		fun navigate(
			groupId: Long,
			targetClass: String?,
			mController: SubItemView,
			params: Map<String, String>?
		) {
			// No tile is passed here, so a web target always takes the default branch below, which
			// opens a WebFragment.
			dispatch(groupId, targetClass, mController, params, null)
		}

		fun resolveUrl(
			url: Uri,
			viewModel: HomePageViewModel?,
			groupId: Long?,
			preferences: PreferencesManager?
		): String? {
			val stringUrl = url.toString()
			return withSessionParams(stringUrl, viewModel, groupId, preferences)
		}

		private fun dispatch(
			groupId: Long,
			overrideTarget: String?,
			controller: SubItemView,
			params: Map<String, String>?,
			preResolvedTile: TileDataRM?
		) {
			val context = controller.hostActivity
			val targetClass: String?
			val preferenceManager = PreferencesManager()
			val groupData = AppDatabase.shared().groupModel().getGroup(groupId)
			val actuallyUrl: String
			val tileName: String?

			val uri: Uri? = parseHttpUri(overrideTarget ?: preResolvedTile?.url.toString())
			if (uri != null) {
				// resolveUrl returns null when no group can be chosen, and navigation then ends
				// without showing anything.
				actuallyUrl = resolveUrl(uri, null, groupId, null) ?: return
				when (preResolvedTile?.browserType) {
					BrowserType.INTERNAL -> {

						// The INTERNAL case can only match when a tile is present, because a null
						// tile makes browserType null.
						tileName = preResolvedTile!!.title
						controller.showFragment(
								WebFragment.createWithUrl(
										tileName,
										actuallyUrl),
								actuallyUrl
								
																)
					}
					BrowserType.EXTERNAL -> {
						val intent: CustomTabsIntent = DownloadManagerHelper.createCustomTabsBuilder().build()
						// Errors from parsing or launching are caught and dropped, so a failed
						// launch shows nothing.
						try {
							val mUri: Uri = Uri.parse(actuallyUrl)
							intent.launchUrl(context, mUri)
						} catch (ignore: Exception) {}
					}
					else -> {
						// The title falls back to the raw target string, then to an empty string.
						tileName = preResolvedTile?.title
										 ?: (overrideTarget ?: "")
						controller.showFragment(
								WebFragment.createWithUrl(
										tileName,
										actuallyUrl),
								actuallyUrl)
					}
				}
				// Returning here keeps web links from reaching the name matching below.
				return
			}
			// An explicit target takes precedence over the tile's view name. Locale.ROOT keeps the
			// lowercasing the same on every device locale.
			targetClass = overrideTarget?.lowercase(Locale.ROOT)
									 ?: preResolvedTile?.view?.lowercase(Locale.ROOT)
			if (targetClass.isNullOrEmpty()) {
				return
			}

			// The same bundle goes to the check-in, calendar, feed, favorites and contacts
			// fragments. Profile, groups and badge do not receive it.
			val bundle = toBundle(params)
			when (targetClass) {
				"profile",
				"edit_profile",
				"profile_edit",
				"user" -> {
					val fragment = ProfileEditFragment.newInstance(
							context.getString(R.string.contact_myprofile_title)
																		  )
					controller.showFragment(fragment, LogTags.tagFor(fragment))
				}

				"checkin_admin",
				"admin_checkin" -> {
					val fragment = SelfCheckInFragment.newCheckInInstance(
							context.getString(R.string.checkin_in_admin_title),
							groupId, bundle)
					controller.showFragment(fragment, LogTags.tagFor(fragment))
				}

				"checkin",
				"self-checkin" -> {
					val fragment = CheckInListFragment.create2(
							context.getString(R.string.checkin_title), groupId, bundle
																		  )
					controller.showFragment(fragment, LogTags.tagFor(fragment))
				}

				"calendar" -> {
					val fragment = CalendarFragment.createWithParams(
							context.getString(R.string.calendar_listing_title), null,
							groupId, bundle
																	   )
					controller.showFragment(fragment, LogTags.tagFor(fragment))
				}

				"activity" -> {
					val fragment = FeedFragment.newFeedInstanceWithParams(
							context.getString(R.string.feed_title), null,
							groupId, bundle
																   )
					controller.showFragment(fragment, LogTags.tagFor(fragment))
				}

				"groups" -> {
					val fragment = GroupListingFragment.newInstance(
							context.getString(R.string.group_listing_title))!!
					controller.showFragment(fragment, LogTags.tagFor(fragment))
				}

				"badge" -> {
					val fragment = QrCodeMembershipFragment.create(
							groupId, preferenceManager.getExtUserIdInGroup(groupId.toString()))
					controller.showFragment(fragment, LogTags.tagFor(fragment))
				}

				"favorites" -> {
					val fragment = FavoritesFragment.newGroupInstance(
							context.getString(R.string.contact_listing_activity_fav),
							groupId,
							context.getString(R.string.contact_listing_title), bundle
																		  )
					controller.showFragment(fragment, LogTags.tagFor(fragment))

				}

				"contacts" -> {
					// The group's name, or the default listing title when the group is not in the
					// database, fills both title arguments.
					val title: String =
						groupData?.name ?: context.getString(R.string.contact_listing_title)

					val fragment = ContactListFragment.newInstance(
							groupId, title, title, bundle
																		 )
					controller.showFragment(fragment, LogTags.tagFor(fragment))
				}
				"access_website" -> {
					
					// This looks for "shtml" applications in the group under any of the listed
					// names. Only the first result is shown, and nothing happens when the list is
					// empty.
					val filteredApplications: List<RApplication?>? =
						AppDatabase.shared().applicationModel()
							.getApplicationsByGroupIdAndTypesAndNames(
									groupId, listOf("shtml"), listOf(
									"Access Website",
									"Website",
									"Access",
									"website",
									"site"
														)
																	 )
					if (filteredApplications != null && filteredApplications.isNotEmpty()) {
						val fragment = WebFragment
							.createWithApplication(
									"Access Website",
									filteredApplications[0])
						controller.showFragment(fragment, LogTags.tagFor(fragment))
					}
				}

				else -> {
					// Unknown target: look it up among the home page tiles by title or view
					if (preResolvedTile == null) {
						val homePageViewModel = HomePageViewModel(DCApplication.instance())
						var foundTileDataRM: TileDataRM? = null
						// A fresh view model supplies the tile list, and a null list is treated as
						// empty.
						for (tileData in homePageViewModel.tdList ?: listOf()) {
							if (tileData.title.lowercase(Locale.ROOT) == overrideTarget?.lowercase(Locale.ROOT) ||
									tileData.view?.lowercase(Locale.ROOT) == overrideTarget?.lowercase(Locale.ROOT)
							) {
								foundTileDataRM = tileData
								break
							}
						}
						
						if (foundTileDataRM != null) {
							// Passing a null target lets the tile's url, or else its view, drive
							// the second pass.
							dispatch(
									groupId,
									null,
									controller,
									params,
									foundTileDataRM
										)
						} else {
							val fragment = HomePageFragment.newInstance()
							controller.showFragment(fragment, LogTags.tagFor(fragment))
						}
					}
				}
				
			}
		}

		fun parseHttpUri(url: String?): Uri? {
			if (url == null) {
				return null
			}
			if (!url.contains("http")) {
				return null
			}
			return try {
				Uri.parse(url)
			} catch (e: Exception) {
				null
			}
		}

		/**
		 * A null map yields an empty Bundle, and each entry is stored as a string extra.
		 */
		fun toBundle(params: Map<String, String>?): Bundle {
			val bundle = Bundle()
			params?.forEach { (k, v) -> bundle.putString(k, v) }
			return bundle
		}

		fun withSessionParams(
			url: String,
			viewModel: HomePageViewModel?,
			groupId: Long?,
			preference: PreferencesManager?
		): String? {
			// Only urls carrying "nd=" get session data, and urls that already have "hash=" or
			// "token=" are left unchanged.
			if (!url.contains("nd=") ||
					url.contains("hash=") ||
					url.contains("token=")) {
				return url
			}
			val vViewModel: HomePageViewModel = viewModel
					?: HomePageViewModel(DCApplication.instance())

			val preferenceManager = preference ?: PreferencesManager()

			val webToken = PreferencesManager.getWebToken()
			val deviceUuid = PreferencesManager.getDecryptedDeviceUuid()
			// An explicit group id wins over the view model's chosen group. When neither is set,
			// the result is null.
			val chosenGroup = groupId ?: vViewModel.chosenGroupId.value ?: return null

			val extUserIdInGroup = preferenceManager.getExtUserIdInGroup(chosenGroup.toString())

			var actually = url
					.plus(if (url.contains("?")) "&" else "?")
					.plus("stoken=").plus("$webToken")
					.plus("&device=").plus(deviceUuid)
			// A uid already present in the url is kept rather than duplicated.
			if (!actually.contains("uid=")) {
				actually = actually.plus("&uid=").plus("$extUserIdInGroup")
			}
			return actually
		}
	}
}
