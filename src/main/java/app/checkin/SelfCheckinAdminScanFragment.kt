/*
 * Runs a camera barcode scanner for an admin self-check-in screen: CameraX frames go through ML
 * Kit, and a valid new code is stored, beeped, animated and submitted as a check-in request.
 * Results come back through handleScanResult, which shows a green or red frame, or opens an
 * accounts fragment when the result carries accounts. The scanned value is shared state: it backs
 * checkInCode, decides whether the check-in and check-out buttons may be enabled, survives
 * configuration changes through the non-config data, and is cleared by ScanTimeoutRunnable five
 * seconds after a successful scan. The camera binds only once a camera provider has arrived and
 * the CAMERA permission is held, and can be started from bindViews, onResume, onRefresh or a
 * permission result.
 */
package app.checkin

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.seltetor.cheetahdirectoryandroidlib.BasePermissionsAwareActivity
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem
import com.seltetor.cheetahdirectoryandroidlib.viewmodels.CameraXViewModel
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import app.helper.CheckAction
import app.helper.CrashReporter
import app.helper.ErrorMessages
import app.task.CheckInRequest
import app.scan.BarcodeValidator
import app.result.CheckInResult
import model.DialogType
import state.FragmentState
import common.FragmentType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class SelfCheckinAdminScanFragment: CheckInMapFragment2<SelfCheckinAdminScanFragment.CheckInNonConfigData>() {

  /**
   * Carries the scanned code across configuration changes: packNonConfigurationData fills value
   * from checkInCode and loadNonConfigurationData writes it back into scannedValue.
   */
  class CheckInNonConfigData : FragmentState() {
    var value: String? = null
  }

  //region camera
  private val cameraViewModel: CameraXViewModel  by viewModels()
  private val requestCode = 10004
  private val checkmarkText = String(Character.toChars(requestCode))
  private val requiredPermissions = arrayOf(Manifest.permission.CAMERA)
  private var beepPlayer: MediaPlayer? = null
  private var cameraEnabled = false

  private var scannedValue: String? = null
  /**
   * Slot in scanTimestamps for the latest tap on the result view; onClick advances it modulo 3, so
   * the three slots always hold the three most recent tap times.
   */
  private var scanIndex = 0
  private var scanResultView: EditText? = null
  private var clearButton : Button? = null
  private var checkmarkView: ImageView? = null
  private var progressBar: ProgressBar? = null
  private var resultString: String? = null
  private var errorCode = 0
  private var checkInSuccess = false
  private var progressShowing = false
  /**
   * Epoch milliseconds of the current scan; ScanTimeoutRunnable measures its five seconds from
   * here, and the instance-state bundle stores -1 when it is null.
   */
  private var scannedTimestamp: Long? = null
  private var greenText2: TextView? = null
  private var redText2: TextView? = null
  private var redFrame: View? = null
  private var greenFrame: View? = null
  private var cameraProvider: ProcessCameraProvider? = null
  /**
   * Tap times for the result view; onRapidScanDetected compares the earliest and latest of the
   * three. They start at zero, so no toast can appear before three real taps.
   */
  private val scanTimestamps = longArrayOf(0, 0, 0)
  private var lensFacing = CameraSelector.LENS_FACING_BACK
  private var cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
  private var previewView: PreviewView? = null
  private var checkMode = CheckAction.CheckIn

  /**
   * A single thread makes frames reach processImage one at a time and in order; it is shut down in
   * onDestroy.
   */
  private val analysisExecutor = Executors.newSingleThreadExecutor()
  private var barcodeScanner: BarcodeScanner? = null
  private var preview: Preview? = null
  private var imageAnalysis: ImageAnalysis? = null
  /**
   * Recomputed on every read from the display's real size. Both bind methods read it only after
   * confirming the preview has a display, so the metrics are filled in. Example: 1080x2400 gives
   * 2.22, which is nearer 16/9 than 4/3, so the result is RATIO_16_9.
   */
  private val aspectRatio: Int
    get() {
      val metrics = DisplayMetrics()
      if (previewView?.display!=null) {
        previewView?.display?.getRealMetrics(metrics)
      }
      return aspectRatioFor(metrics.widthPixels, metrics.heightPixels)
    }

  /**
   * The ML Kit client is created on first use and reused after that. The method returns without
   * binding if the view, the provider or the view's display is missing. Any earlier analysis use
   * case is unbound first, so repeated calls never leave two analyzers bound. Bind failures are
   * only logged.
   */
  private fun bindImageAnalysis() {
    val scanner = barcodeScanner ?: BarcodeScanning.getClient().also { barcodeScanner = it }
    val preview = this.previewView
    val cameraProvider = this.cameraProvider
    if (preview==null || cameraProvider==null) return
    val rotation= preview.display?.rotation ?: return
    this.imageAnalysis?.let { cameraProvider.unbind(it) }
    val analysis = ImageAnalysis.Builder()
        .setTargetAspectRatio(aspectRatio)
        .setTargetRotation(rotation)
        .build()
    this.imageAnalysis = analysis
    // Every frame is handed to processImage on analysisExecutor, not on the main thread.
    analysis.setAnalyzer(analysisExecutor) { imageProxy ->
      forwardScan(scanner, imageProxy)
    }
    try {
      cameraProvider.bindToLifecycle(this, cameraSelector, analysis)
    } catch (illegalStateException: IllegalStateException) {
      Log.e(TAG, illegalStateException.message?:"IllegalStateException")
    } catch (illegalArgumentException: IllegalArgumentException) {
      Log.e(TAG, illegalArgumentException.message?: "IllegalArgumentException")
    }

  }

  private fun forwardScan(scanner: BarcodeScanner, imageProxy: ImageProxy) {
    processImage(scanner, imageProxy)
  }

  /**
   * Preview and analysis are bound in two separate calls, both using this fragment's lifecycle and
   * the same cameraSelector.
   */
  private fun startCamera() {
    bindPreview()
    bindImageAnalysis()
  }

  /**
   * Starts only when permission is held, no Preview has been bound yet and the fragment is
   * RESUMED. Because this.preview stays set after the first bind, later onResume or onRefresh
   * calls do not rebind.
   */
  private fun maybeStartCamera() {
    if (hasCameraPermissionSelf())
      if (this.preview == null && lifecycle.currentState===Lifecycle.State.RESUMED)
        startCamera()
  }

  /**
   * Same guard-and-rebind pattern as bindImageAnalysis: it returns early without a provider, view
   * or display, and unbinds the previous Preview before building a new one.
   */
  private fun bindPreview() {
    val cameraProvider= this.cameraProvider ?: return
    val preview = this.previewView ?: return
    val rotation = preview.display?.rotation ?: return
    this.preview?.let { cameraProvider.unbind(it) }
    val newPreview = Preview.Builder()
        .setTargetAspectRatio(aspectRatio)
        .setTargetRotation(rotation)
        .build()
    // The surface provider is attached before binding so frames have a target as soon as the
    // camera opens.
    newPreview.setSurfaceProvider(preview.surfaceProvider)
    this.preview = newPreview
    try {
      cameraProvider.bindToLifecycle(this, cameraSelector, newPreview)
    } catch (illegalStateException: IllegalStateException) {
      Log.e(TAG, illegalStateException.message.toString())
    } catch (illegalArgumentException: IllegalArgumentException) {
      Log.e(TAG, illegalArgumentException.message.toString())
    }

  }

  fun setScannedValue(value: String?) {
    scannedValue = value
  }

  /**
   * Blinks the result view: repeatCount 5 with REVERSE gives six 100 ms passes that alternate
   * between fully transparent and fully opaque.
   */
  private fun animateResultView() {
    if (scanResultView != null) {
      val anim: Animation = AlphaAnimation(0.0f, 1.0f)
      anim.duration = 100
      anim.startOffset = 20
      anim.repeatMode = Animation.REVERSE
      anim.repeatCount = 5
      scanResultView?.startAnimation(anim)
    }
  }

  private fun resetScanTimestamps() {
    scanTimestamps[0] = 0
    scanTimestamps[1] = 0
    scanTimestamps[2] = 0
  }

  /**
   * The long side is divided by the short side, so orientation does not matter. Example: 1920x1080
   * gives 1.778, which equals 16/9, so it picks RATIO_16_9. A ratio exactly halfway between the
   * two picks 4:3 because the test uses <=.
   */
  private fun aspectRatioFor(width: Int, height: Int): Int {
    val previewRatio = max(width, height).toDouble() / min(width, height)
    return if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
      AspectRatio.RATIO_4_3
    } else {
      AspectRatio.RATIO_16_9
    }
  }

  /**
   * Null or empty input returns false without calling BarcodeValidator.
   */
  private fun isValidCode(scanned: String?): Boolean =
      if (TextUtils.isEmpty(scanned))
        false else {
        BarcodeValidator.isValid(scanned)
      }

  /**
   * Only the first barcode in a frame is considered. A valid code that differs from the current
   * checkInCode starts a full submission. A repeat of the same code skips submission but still
   * refreshes the result display, which happens on every frame that shows it.
   */
  private fun onBarcodesDetected(barcodes: List<Barcode>) {
    if (barcodes.isEmpty()) return

    var scanned = barcodes[0].rawValue
    val valid = isValidCode(scanned)

    // Order matters here: clearScanResult sets scannedValue to null, so setScannedValue must
    // follow it. submitCode reads checkInCode, so it must come after the value is stored. The
    // scanned value travels as the request's checkInCode, not as its code argument.
    if (scanned!=null && valid && scanned != this.checkInCode) {
      clearScanResult()
      setScannedValue(scanned)
      scannedTimestamp = System.currentTimeMillis()
      playBeep()
      animateResultView()
      submitCode(null)
    }
    if (valid) {
      showScanResult(scanned)
    }
  }

  /**
   * scannedValue is cleared even when the views are not bound. Otherwise both frames are hidden,
   * and showScanResult(null) blanks the field and disables check-out.
   */
  private fun clearScanResult() {
    setScannedValue(null)
    if (scanResultView == null) return
    greenFrame?.visibility = View.GONE
    redFrame?.visibility = View.GONE
    resultString = null
    showScanResult(null)
  }

  private fun playBeep() {
    beepPlayer?.start()
  }

  /**
   * The Task listeners are registered without an executor, so by the Tasks library default they
   * run on the main thread, where the UI updates in onBarcodesDetected happen.
   */
  private fun processImage(scanner: BarcodeScanner, imageProxy: ImageProxy) {
    val mediaImage = imageProxy.image
    val inputImage =
        InputImage.fromMediaImage(mediaImage!!, imageProxy.imageInfo.rotationDegrees)
    val task = scanner.process(inputImage)
    task.addOnSuccessListener { barcodes ->
      onBarcodesDetected(
          barcodes
      )
    }.addOnFailureListener { ex: Exception ->
      logScanFailure(ex)
    }.addOnCompleteListener {
      // The complete listener fires after either success or failure, so the frame is always
      // released. CameraX delivers the next frame only after the current ImageProxy is closed.
      closeImageProxy(
          imageProxy,
          task
      )
    }
  }

  /**
   * Falls back to toString when the exception has no message, because Log.e needs a non-null
   * message.
   */
  private fun logScanFailure(ex: Exception) {
    CrashReporter.recordException2(ex)
    var msg = ex.message
    if (msg==null) msg = ex.toString()
    Log.e(TAG, msg)
  }

  private fun closeImageProxy(imageProxy: ImageProxy, task: Task<List<Barcode>>) {
    imageProxy.close()
  }

  private fun releaseBeep() {
    beepPlayer?.release()
    beepPlayer = null
  }

  /**
   * checkMode decides the dialog wording in confirmCheckInOrOut and is passed to
   * CheckInAccountsFragment. Both button variants are relabelled together.
   */
  private fun updateCheckMode(modeIn: Boolean){
    checkMode = if (modeIn) CheckAction.CheckIn else CheckAction.CheckOut
    checkInButton?.setText(if (modeIn) R.string.check_in_button else R.string.check_out_button)
    checkInButtonGray?.setText(if (modeIn) R.string.check_in_button else R.string.check_out_button)
  }

  private fun createBeepPlayer() {
    beepPlayer = MediaPlayer.create(activity, R.raw.beep_short)
  }

  /**
   * Compares the current time against the item's UTC windows: before start gives false; before the
   * check-in end gives true; at or after checkout time switches to check-out mode and gives true
   * unless the type is IN_ONLY; anything else gives false. Example: a time between the end and the
   * checkout time gives false.
   */
  private fun isCheckInAllowed(item: CheckInItem?): Boolean {
    if (item == null) return false
    val currentTime = Date()
    val startTime = item.getCheckInTimeUTC(dateUtils.yyyy_MM_dd__HHmmss__UTC)
    val endTime = item.getCheckInEndTimeUTC(dateUtils.yyyy_MM_dd__HHmmss__UTC)
    val checkoutTime = item.getCheckOutTimeUTC(dateUtils.yyyy_MM_dd__HHmmss__UTC);
    return if (startTime != null && currentTime.before(startTime)){
      false
    }else if (endTime != null && currentTime.before(endTime)){
      true
    }else if (checkoutTime!=null && !currentTime.before(checkoutTime)){
      updateCheckMode(false)
      item.type!==CheckInItem.ServerCheckInType.IN_ONLY
    }else {
      false
    }
  }

  /**
   * Does nothing unless all three views are bound. The text is the result message followed by the
   * wrapped text for the error code. Clearing checkInSuccess stops ScanTimeoutRunnable from
   * clearing the result.
   */
  private  fun showError(s: String, error: Int) {
    if (greenFrame == null) return
    if (redFrame == null) return
    if (redText2 == null) return
    checkInSuccess = false
    greenFrame?.visibility = View.GONE
    redFrame?.visibility = View.VISIBLE
    val txt = (s + ErrorMessages.getErrorMessageWrapped(error))
    redText2?.text = txt
  }

  /**
   * progressShowing mirrors the bar's visibility so onSaveInstanceState can store it.
   */
  private fun showProgress() {
    if (progressBar != null) {
      progressBar!!.visibility = View.VISIBLE
      progressShowing = true
    }
  }

  /**
   * Setting checkInSuccess is what lets ScanTimeoutRunnable later clear this result.
   */
  private fun showSuccess(s: String) {
    if (redFrame == null) return
    if (greenFrame == null) return
    if (greenText2 == null) return
    checkInSuccess = true
    redFrame!!.visibility = View.GONE
    greenFrame!!.visibility = View.VISIBLE
    greenText2!!.text = s
  }

  /**
   * A request is made only when the host activity is a BasePermissionsAwareActivity; otherwise
   * nothing happens.
   */
  private fun requestPermissionFromActivity(permission: String) {
    val perm = controller?.getHostActivity();
    if ((perm is BasePermissionsAwareActivity<*, *>)) perm.requestPermission(permission);
  }

  /**
   * The spread between the earliest and latest of the last three taps decides the toast. Example:
   * taps at 1000, 1200 and 1400 ms give 0.4 s, which is under 0.5, so the current code is toasted
   * and the slots are reset to zero.
   */
  private fun onRapidScanDetected() {
    val min = min(scanTimestamps[0], min(scanTimestamps[1], scanTimestamps[2]))
    val max = max(scanTimestamps[0], max(scanTimestamps[1], scanTimestamps[2]))
    val diff =abs(max-min).toDouble()/1_000.0
    if (diff<0.5) {
      resetScanTimestamps()
      Toast.makeText(activity, "" + checkInCode, Toast.LENGTH_SHORT).show()
    }
  }

  /**
   * Also stores its argument as the current scanned value. The field shows a generic success
   * string, not the code itself. For a non-empty value, check-in is enabled when isCheckInAllowed
   * passes, and check-out is enabled otherwise.
   */
  private fun showScanResult(scanned: String?) {
    setScannedValue(scanned)
    val success = getString(R.string.success)
    if (TextUtils.isEmpty(scanned)) {
      scanResultView?.setText(null)
      checkmarkView?.visibility = View.INVISIBLE
      setCheckOutEnabled(false);
    } else {
      scanResultView?.setText(success)
      checkmarkView?.visibility = View.VISIBLE
      if (isCheckInAllowed(this.checkInItem))
        setCheckInEnabled(true)
      else
        setCheckOutEnabled(true)
    }
  }

  private fun hideProgressBar() {
    if (progressBar != null) {
      progressBar!!.visibility = View.GONE
      progressShowing = false
    }
  }

  /**
   * Stops at the first permission not granted; requiredPermissions holds only CAMERA.
   */
  private fun hasCameraPermissionSelf(): Boolean {
    var permissionGranted=true
    for (permission in requiredPermissions) {
      permissionGranted = hasPermission(
          activity,
          permission
      )
      if (!permissionGranted) break
    }
    return permissionGranted
  }
  //endregion camera


  override fun isLocationEnabled(): Boolean {
    return cameraEnabled
  }

  override fun getName(): String {
    return "SelfCheckinAdminScanFragment";
  }

  override fun getLayoutResId(): Int {
    return R.layout.fragment_checkin_scan
  }

  override fun getFragmentType(): FragmentType {
    return FragmentType.SelfAdminScan
  }

  override fun createStateWrapper(): CheckInNonConfigData {
    return CheckInNonConfigData()
  }

  /**
   * The cast throws ClassCastException if the base returns any FragmentState other than
   * CheckInNonConfigData.
   */
  override fun packNonConfigurationData(): CheckInNonConfigData {
    val base = super.packNonConfigurationData();
    val data = base as CheckInNonConfigData
    data.value = this.checkInCode
    return data
  }

  override fun loadNonConfigurationData(c1: CheckInNonConfigData?) {
    super.loadNonConfigurationData(c1)
    this.setScannedValue(c1?.value)
  }

  override fun restoreFromState(c1: CheckInNonConfigData?) {
    super.restoreFromState(c1)
    // Locks the screen to sensor portrait while the fragment lives; onDestroy sets it back to
    // unspecified.
    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
  }

  /**
   * Backed by registrationId2, which readArguments sets from the arguments bundle; observeData
   * uses it to look up the item.
   */
  override var registrationId: Long
    get() = registrationId2
    set(value) {
      registrationId2 = value
    }

  private var registrationId2 : Long = 0
  private var applicationId2 : Long = 0

  override var applicationId: Long
    get() = applicationId2
    set(value) {
      applicationId2 = value
    }

  /**
   * Every read reflects scannedValue, so clearing the scan also makes the button setters disable,
   * and makes confirmCheckInOrOut show info instead of a dialog.
   */
  override val checkInCode: String?
    get() = scannedValue


  /**
   * A null item asks the controller to refresh and stops there. The title is updated every time.
   * The time subtitles and updateScanning run only when the item differs from the stored one by
   * equals. updateButtons runs last and may overwrite both subtitles.
   */
  override fun showCheckInItem(item: CheckInItem?) {
    if (activity==null) return

    val controller = this.controller ?: return
    if (item==null) {
      controller.refresh()
      return
    }
    topText?.text = item.name
    if (this.checkInItem ==null || this.checkInItem != item) {
      this.checkInItem = item
      updateScanning()
      val start = formatTime(item.check_in_time_utc)
      subText1?.text = getString(R.string.checkin_opens_at, start)
      val end = formatTime(item.check_in_end_time_utc)
      subText2?.text = getString(R.string.checkin_closes_at, end)
    }
    updateButtons(item)

  }


  /**
   * resultString and errorCode are stored first so onSaveInstanceState can replay them. On success
   * the green frame shows and ScanTimeoutRunnable is posted for 5000 ms. A failure that carries
   * accounts opens CheckInAccountsFragment only when an item exists and the controller is resumed;
   * otherwise nothing is shown.
   */
  override fun handleScanResult(result: CheckInResult) {
    hideProgressBar()
    resultString = result.message()
    errorCode = result.errorCode()

    if (result.isSuccess) {
      updateButtons(checkInItem)
      showSuccess(result.message())

      CheckInMapFragment2.handler.postDelayed(ScanTimeoutRunnable(), 5000)
    }
    else {
      if (result.accounts()!=null)
      {

        val ci = checkInItem?: return
        if (controller == null) return
        if (!controller!!.isResumed()) return

        controller?.showFragment(CheckInAccountsFragment.create(
            result.identifiers, result.accountCode(), ci.applicationId, ci.registrationId, result.beacon,
            checkInCode, checkMode, ci.is_checked_in, ci.is_checked_out,true), "")
      }
      else {
        showError(result.message(), result.errorCode())
      }
    }
  }

  /**
   * Picks the mode and button state from the item's UTC times. Example with start 09:00, end 10:00
   * and checkout 17:00: at 08:30 it uses check-in mode with setCheckOutEnabled(true); at 09:30 it
   * uses check-in mode with setCheckInEnabled(true); at 12:00 it uses check-out mode with the
   * closed text; at 18:00 it uses check-out mode with either the closed text or the check-out-now
   * text, depending on the type.
   */
  override fun updateButtons(item: CheckInItem?) {
    if (item==null) return

    val now= Date()
    val start = item.getCheckInTimeUTC(dateUtils.yyyy_MM_dd__HHmmss__UTC)
    val end = item.getCheckInEndTimeUTC(dateUtils.yyyy_MM_dd__HHmmss__UTC)
    val checkoutTime = item.getCheckOutTimeUTC(dateUtils.yyyy_MM_dd__HHmmss__UTC)

    if (start != null && now.before(start)) {
      updateCheckMode(true)
      setCheckOutEnabled(true);
    } else if (end != null && now.before(end)) {
      updateCheckMode(true)
      setCheckInEnabled(true
      )
    } else if (checkoutTime != null && !now.before(checkoutTime)) {
      // At exactly the checkout instant the outer test passes but this one fails, so nothing is
      // changed.
      if (checkoutTime.before(now)) {
        updateCheckMode(false)
        if (item.type==CheckInItem.ServerCheckInType.IN_ONLY) {
          subText1?.text = getString(R.string.checkin_closed_at, formatTime(item.check_in_end_time_utc))
          setCheckOutEnabled(false)
        }
        else {
          subText1?.text = getString(R.string.checkin_checkout_now)
          setCheckInEnabled(true)
        }
        subText2?.text = null
      }
    }
    else {
      updateCheckMode(false)
      setCheckOutEnabled(true);
      subText1?.text = getString(R.string.checkin_closed_at, formatTime(item.check_in_end_time_utc))
      subText2?.text = null
    }
  }

  /**
   * Without a scanned code, or when enable is false, this calls setCheckOutEnabled(false) instead
   * of touching check-in. Only a present code with true reaches the base check-in setter.
   */
  override fun setCheckInEnabled(enable: Boolean) {
    if (TextUtils.isEmpty(this.checkInCode) || !enable) {
      setCheckOutEnabled(false);
    }
    else {
      super.setCheckInEnabled(true)
    }
  }

  /**
   * The base setter receives true only when a code is present and enable is true.
   */
  override fun setCheckOutEnabled(enable: Boolean) {
    super.setCheckOutEnabled(!(TextUtils.isEmpty(this.checkInCode) || !enable))
  }

  override fun onRefresh() {
    super.onRefresh()
    maybeStartCamera()
  }

  /**
   * A new beep player is created on every resume and released in onPause, so playBeep is silent
   * while paused.
   */
  override fun onResume() {
    super.onResume()
    Log.d(TAG, "onResume")
    createBeepPlayer()
    maybeStartCamera()
  }

  /**
   * Needs registrationId and applicationId from readArguments first. Observing with
   * viewLifecycleOwner stops updates when the view is destroyed.
   */
  override fun observeData() {
    val checkInAdminItem = viewModel.getCheckInAdminItem(registrationId, applicationId)
    if (checkInAdminItem != null) {
      val lifecycleOwner: LifecycleOwner = this.viewLifecycleOwner
      checkInAdminItem.observe(lifecycleOwner) { item: CheckInItem? -> showCheckInItem(item) }
    }
  }

  /**
   * The timestamp is written only when set; onViewStateRestored reads a missing key as -1.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    outState.putString("check_in_task_result_str", resultString)
    outState.putInt("check_in_task_result_error_code", errorCode)
    outState.putBoolean("check_in_task_success", checkInSuccess)
    outState.putBoolean("pbar_showing", progressShowing)
    if (scannedTimestamp!=null) outState.putLong("scanned_timestamp", scannedTimestamp!!)
    super.onSaveInstanceState(outState)
  }

  /**
   * Restores the progress bar and the green or red result frame. The scanned code itself comes
   * back through loadNonConfigurationData, not through this bundle.
   */
  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    super.onViewStateRestored(savedInstanceState)
    if (savedInstanceState != null) {
      this.resultString = savedInstanceState.getString("check_in_task_result_str")
      this.errorCode = savedInstanceState.getInt("check_in_task_result_error_code", 0)
      this.checkInSuccess = savedInstanceState.getBoolean("check_in_task_success")
      this.progressShowing = savedInstanceState.getBoolean("pbar_showing")
      // The -1 default marks a timestamp that was never saved and is turned back into null just
      // below.
      this.scannedTimestamp = savedInstanceState.getLong("scanned_timestamp", -1L)
      if (this.scannedTimestamp!! < 0) {
        scannedTimestamp = null
      }

      if (this.progressShowing) showProgress() else hideProgressBar()

      if (this.resultString != null) {
        if (checkInSuccess) showSuccess(resultString!!) else showError(resultString!!, errorCode)
      }
    }

  }

  /**
   * The provider observer uses the fragment's own lifecycle. When the provider arrives, the camera
   * starts if permission is held; otherwise permission is requested. The final call redraws the
   * result field for any code kept across recreation.
   */
  override fun bindViews() {
    super.bindViews()
    this.clearButton = requireView().findViewById<View>(R.id.clear) as Button?
    this.clearButton?.setOnClickListener(this)
    this.greenFrame = requireView().findViewById(R.id.green_frame)
    this.greenText2 = requireView().findViewById(R.id.green_text)
    this.redFrame = requireView().findViewById(R.id.red_frame)
    this.redText2 = requireView().findViewById(R.id.red_text)
    this.progressBar = requireView().findViewById(R.id.progress_bar)
    this.checkmarkView = requireView().findViewById(R.id.checkmark)
    this.scanResultView = requireView().findViewById(R.id.scan_result)
    this.scanResultView?.setOnClickListener(this)
    this.previewView = requireView().findViewById(R.id.firePreview)

    val observer = Observer { result: ProcessCameraProvider ->
      cameraProvider = result
      if (hasCameraPermissionSelf()) startCamera()
      else {
        requestPermissionFromActivity(Manifest.permission.CAMERA)
      }
    }

    val livePc = cameraViewModel.processCameraProvider
    livePc.observe(this, observer)
    showScanResult(this.checkInCode)
  }


  override fun onClick(v: View) {
    super.onClick(v)
    when (v.id) {
      R.id.clear -> {
        clearScanResult()
      }
      R.id.scan_result -> {
        // Example: from scanIndex 0, successive taps write slots 1, 2, then 0.
        scanIndex = (scanIndex + 1)%3
        scanTimestamps[scanIndex] = System.currentTimeMillis()
        onRapidScanDetected()
      }
    }
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    menu.clear()
    inflater.inflate(R.menu.withoutsearch, menu)
  }

  /**
   * The executor and scanner are released here, after the orientation is reset and before the base
   * teardown.
   */
  override fun onDestroy() {
    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    analysisExecutor.shutdown()
    barcodeScanner?.close()
    barcodeScanner = null
    super.onDestroy()
  }

  /**
   * Returns false for every key, so no key event is handled here.
   */
  override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
    return false;
  }

  override fun onNegativeButtonClicked(dialog: DialogInterface, dialogType: DialogType) {
    super.onNegativeButtonClicked(dialog, dialogType)
    dialog.dismiss()
  }

  override fun onPause() {
    super.onPause()
    releaseBeep()
  }

  /**
   * Granted starts the camera. If denied and a rationale should be shown, the rationale dialog
   * opens; if denied otherwise, a dialog offering the app settings opens. Both dialogs come back
   * through onPositiveButtonClicked.
   */
  override fun onPermissionResult(permission: String, granted: Boolean) {
    super.onPermissionResult(permission, granted)
    if (permission == Manifest.permission.CAMERA) {
      if (granted) startCamera()
      else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) controller?.showEntryForm(
          getString(R.string.permission_title_rationale),
          getString(R.string.perm_dialog_message_camera_permission),
          getString(R.string.dialog_get_ok_btn),
          null,
          getString(R.string.dialog_get_cancel_btn),
          DialogType.CAMERA_RATIONALE
      ) else controller?.showEntryForm(
            getString(R.string.permission_title_rationale),
            getString(R.string.permission_camera_settings),
            getString(R.string.action_settings),
            null,
            getString(R.string.dialog_get_cancel_btn),
            DialogType.CAMERA_GO_TO_SETTINGS
      )
    }
  }

  /**
   * The rationale dialog asks for the permission again. The settings dialog opens this app's
   * details screen, built from a package URI, with request code 3.
   */
  override fun onPositiveButtonClicked(dialog: DialogInterface, dialogType: DialogType) {
    super.onPositiveButtonClicked(dialog, dialogType)
    when (dialogType) {
      DialogType.CAMERA_RATIONALE -> {
        dialog.dismiss()
        requestPermissionFromActivity(Manifest.permission.CAMERA)
      }
      DialogType.CAMERA_GO_TO_SETTINGS -> {
        dialog.dismiss()
        val activity = activity ?: return;
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        Toast.makeText(getActivity(), R.string.perm_settings_camera, Toast.LENGTH_LONG).show()
        startActivityForResult(intent, 3)
      }
      else -> {
      }
    }
  }

  /**
   * Requests again on every start while the permission is missing.
   */
  override fun onStart() {
    super.onStart()
    if (!hasCameraPermissionSelf()) {
      requestPermissionFromActivity(Manifest.permission.CAMERA)
    }
  }

  override fun readArguments(bundle: Bundle?) {
    super.readArguments(bundle)
    if (bundle!=null) {
      // Either id falls back to -1 when its key is absent; a null bundle leaves both ids
      // unchanged.
      registrationId = bundle.getLong("registrationId", -1L)
      applicationId = bundle.getLong("applicationId", -1L)
    }

  }
  override fun startPolling() {

    super.startPolling()
    // Schedules a first timeout check one second after polling starts; the runnable reposts itself
    // as needed.
    CheckInMapFragment2.handler.postDelayed(ScanTimeoutRunnable(), 1_000);
  }

  // Clears the scan result once a successful result has been shown for five seconds
  inner class ScanTimeoutRunnable : Runnable{
    /**
     * Runs only while the fragment is resumed; otherwise it ends without reposting. Example: a
     * scan 2000 ms ago reposts after 3000 ms. max(0) keeps diff from going negative if the clock
     * moves back.
     */
    override fun run() {
      if (lifecycle.currentState===Lifecycle.State.RESUMED) {
        if (scannedTimestamp==null) return
        if (!checkInSuccess) return
        if (resultString==null) return
        if (TextUtils.isEmpty(checkInCode)) return
        val timestamp = System.currentTimeMillis()
        val diff = max(0L,timestamp - scannedTimestamp!!)
        if (diff>=5_000) clearScanResult()
        else CheckInMapFragment2.handler.postDelayed(ScanTimeoutRunnable(), (5_000-diff));
      }
    }

  }

  /**
   * Returns silently without a resumed controller. Without a code it shows an info message.
   * Otherwise the confirmation wording follows checkMode, and the dialog is tagged CHECKIN_SURE.
   */
  override fun confirmCheckInOrOut() {
    if (controller===null) return
    if (!controller!!.isResumed()) return
    if (TextUtils.isEmpty(this.checkInCode)) {
      controller?.showInfo(getString(R.string.self_checkin_scan_info))
      return
    }
    controller?.showEntryForm(
        getString(if (checkMode===CheckAction.CheckIn) R.string.checkin_title else R.string.checkout_title),
        getString(if (checkMode===CheckAction.CheckIn) R.string.checkin_are_you_sure else R.string.checkout_are_you_sure),
        getString(R.string.dialog_get_ok_btn),
        null,
        getString(R.string.dialog_get_cancel_btn),
        DialogType.CHECKIN_SURE
    )
  }

  /**
   * Returns before showing progress when no item is loaded. The request carries both the code
   * argument and the current checkInCode, with CheckAction.Auto and the item's type, and is handed
   * to the controller through addObserver.
   */
  override fun submitCode(code: String?) {
    val scheduledItem = checkInItem ?: return
    showProgress()
    val controller = this.controller ?: return
    val req = CheckInRequest(
        getName(),
        scheduledItem,
        null,
        null,
        code,
        controller.userId,
        controller.token,
        CheckAction.Auto,
        scheduledItem.type,
        null,
        checkInCode
    )
    controller.addObserver(req)
  }

  companion object {
    private const val TAG = "SelfCheckinAdminScan"
    private const val RATIO_4_3_VALUE = 4.0 / 3.0
    private const val RATIO_16_9_VALUE = 16.0 / 9.0

    private val displayFormat = SimpleDateFormat("MMM dd h:mm a", Locale.US)
    private val utcFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    /**
     * Makes utcFormat read and write times as UTC, not the device zone.
     */
    init {
      utcFormat.timeZone = TimeZone.getTimeZone("UTC")
    }

    private fun hasPermission(context: Context?, permission: String): Boolean {
      return checkPermission(context, permission)
    }

    /**
     * FOREGROUND_SERVICE is reported as granted without checking. Every other permission goes
     * through ContextCompat, which needs a non-null context.
     */
    private fun checkPermission(context: Context?, permission: String): Boolean {
      return when {
        Manifest.permission.FOREGROUND_SERVICE == permission -> {
          true
        }
        ContextCompat.checkSelfPermission(
            context!!,
            permission
        ) == PackageManager.PERMISSION_GRANTED -> {
          Log.i("SelfCheckinAdminScan", "Permission granted: $permission")
          true
        }
        else -> {
          Log.i("SelfCheckinAdminScan", "Permission NOT granted: $permission")
          false
        }
      }
    }

    /**
     * The ids are read back by readArguments; missing ids would come back as -1.
     */
    fun newInstance(
        registrationId: Long, applicationId: Long,
        title: String?
    ): SelfCheckinAdminScanFragment {
      val bundle = Bundle()
      bundle.putString("title", title)
      bundle.putLong("registrationId", registrationId)
      bundle.putLong("applicationId", applicationId)
      val frag = SelfCheckinAdminScanFragment()
      frag.arguments = bundle
      return frag
    }
  }

}
