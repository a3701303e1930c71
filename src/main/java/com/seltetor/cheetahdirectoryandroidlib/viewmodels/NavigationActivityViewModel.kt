package com.seltetor.cheetahdirectoryandroidlib.viewmodels

import androidx.lifecycle.ViewModel

/**
 * The main activity's view model: BaseDirectoryHostActivity obtains it for the activity's lifetime.
 */
class NavigationActivityViewModel : ViewModel()
