/*
 * Holds the check box and name views of one account row. They are looked up once when the holder
 * is made, so binding does not search the layout again.
 */
package holders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltetor.cheetahdirectoryandroidlib.R;

/**
 * A row of CheckInAccountAdapter: the account's check box and name.
 */
public class AccountHolder extends RecyclerView.ViewHolder {
    public final CheckBox checkBox;
    public final TextView name;

    public AccountHolder(View itemView) {
        super(itemView);
        checkBox = itemView.findViewById(R.id.checkbox);
        name = itemView.findViewById(R.id.name);
    }
}
