// Stand-in for android-spinnerwheel's antistatic.spinnerwheel.OnWheelClickedListener (not served): told
// which item a tap on the wheel hit.
package antistatic.spinnerwheel;

public interface OnWheelClickedListener {
    void onItemClicked(AbstractWheel wheel, int itemIndex);
}
