/*
 * Fetches the process-wide CameraX provider asynchronously when the view model is created, and
 * publishes it through LiveData once it is ready. Observers can therefore bind camera use cases
 * only after a provider exists. An ExecutionException or InterruptedException is logged and leaves
 * the LiveData without a value.
 */
package com.seltetor.cheetahdirectoryandroidlib.viewmodels

import android.app.Application
import android.util.Log
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException

class CameraXViewModel(application: Application) : AndroidViewModel(application) {
    private val cameraProviderFuture : ListenableFuture<ProcessCameraProvider>
    var processCameraProvider = MutableLiveData<ProcessCameraProvider>()

    init {
        cameraProviderFuture = ProcessCameraProvider.getInstance(application)
        // The listener runs on the main executor, which is why it can set value directly instead
        // of calling postValue.
        cameraProviderFuture.addListener({
            try {
                processCameraProvider.value = cameraProviderFuture.get()
            }
            catch (e: ExecutionException) {
                Log.e(TAG, "Unhandled exception", e)
            }
            catch (e: InterruptedException) {
                Log.e(TAG, "Unhandled exception", e)
            }

        }, ContextCompat.getMainExecutor(application))
    }

    companion object {
        private const val TAG  = "CameraXViewModel"
    }
}
