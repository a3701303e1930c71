/*
 * Displays a membership card dialog in which the external user id from the arguments is drawn as a
 * QR code bitmap. The id is also shown as text, together with the controller's summary and title.
 * create builds the title bundle through createArgs and adds the group id and external id.
 * restoreFromState reads the id back once the view exists.
 */
package app.checkin

import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.TextView
import app.fragments.CheetahDialogFragment
import results.TaskResult
import state.FragmentState
import common.FragmentType
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R
import net.glxn.qrgen.android.QRCode

class QrCodeMembershipFragment : CheetahDialogFragment<FragmentState>() {
    private var qrCodeView: ImageView? = null
    private var nameView: TextView? = null
    private var extUserIdView: TextView? = null

    /**
     * Read from arguments on each call rather than cached; returns null when no id was supplied.
     */
    private fun getExtUserId(): String? {
        return arguments?.getString("ext_user_id")
    }

    override fun getFragmentType(): FragmentType {
        return FragmentType.QRCodeMembershipCard
    }

    override fun getScreenName(): String {
        return "QR Code"
    }

    override fun getName(): String {
        return "QRCodeMCFragment"
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_qrmc
    }

    override fun createStateWrapper(): FragmentState {
        return FragmentState()
    }

    override fun restoreFromState(state: FragmentState?) {
        super.restoreFromState(state)
        qrCodeView = requireView().findViewById(R.id.qrcode)
        nameView = requireView().findViewById(R.id.name)
        extUserIdView = requireView().findViewById(R.id.ext_user_id)
        val extUserId = getExtUserId()
        // The external user id is encoded as the QR code content
        if (!extUserId.isNullOrEmpty()) {
            val qrCodeBitmap = QRCode.from(extUserId).bitmap()
            qrCodeView?.setImageBitmap(qrCodeBitmap)
        }
        // If the controller is null, the template renders the literal text "null null".
        nameView?.text = "${controller?.summary} ${controller?.title}"
        extUserIdView?.text = extUserId
    }

    /**
     * This dialog starts no tasks, so results are ignored.
     */
    override fun onTaskCompleted(result: TaskResult) {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return false
    }

    companion object Factory {
        @JvmStatic
        fun createArgs(title: String): Bundle {
            return createTitleBundle(title)
        }

        /**
         * The title comes from the membership card string resource; the external id may be null,
         * which later skips the QR bitmap.
         */
        fun create(groupId: Long, extUserId: String?): QrCodeMembershipFragment {
            val args = createArgs(DCApplication.getInstance().getString(R.string.membership_card_qr))
            val fragment = QrCodeMembershipFragment()
            args.putLong("groupId", groupId)
            args.putString("ext_user_id", extUserId)
            fragment.arguments = args
            return fragment
        }
    }

}
