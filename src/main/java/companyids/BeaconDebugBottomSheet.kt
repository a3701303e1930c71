package companyids

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seltetor.cheetahdirectoryandroidlib.DCApplication

/**
 * The check-in screen's debug sheet (opened by holding its top bar): every region the beacon
 * manager ranges and the beacons last ranged in it, with their distances.
 */
class BeaconDebugBottomSheet : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val beaconManager = DCApplication.instance().getBeaconManager()
        val text = StringBuilder()
        for (region in beaconManager.rangedRegions) {
            text.append(region.uniqueId).append(": ").append(region.id1).append('\n')
            for (beacon in beaconManager.getRegionViewModel(region).rangedBeacons.value ?: emptyList()) {
                text.append("  ").append(beacon).append(" ~").append(String.format("%.1f", beacon.distance)).append(" m\n")
            }
        }
        val padding = (16 * resources.displayMetrics.density).toInt()
        return TextView(requireContext()).apply {
            setPadding(padding, padding, padding, padding)
            setText(text)
        }
    }
}
