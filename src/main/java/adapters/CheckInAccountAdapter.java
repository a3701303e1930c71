/*
 * Lists check-in accounts, each with a checkbox and a name, and keeps each account's checked flag
 * in step with its row. Each row and its checkbox carry their adapter position as a tag. A
 * checkbox change writes straight to that account. A tap on the row flips the flag and redraws the
 * whole list.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltetor.cheetahdirectoryandroidlib.R;

import app.account.CheckInAccount;
import holders.AccountHolder;

public class CheckInAccountAdapter extends RecyclerView.Adapter implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private CheckInAccount[] accounts;

    public CheckInAccountAdapter(CheckInAccount[] accounts) {
        this.accounts = accounts;
    }

    public void bindAccount(AccountHolder ch, int pos) {
        ch.itemView.setTag(pos);
        ch.itemView.setOnClickListener(this);
        ch.checkBox.setTag(pos);
        // The change listener is detached while the state is set from the model, so binding a
        // recycled row does not fire onCheckedChanged. It is attached again afterwards.
        ch.checkBox.setOnCheckedChangeListener(null);
        ch.checkBox.setChecked(accounts[pos].isChecked());
        ch.checkBox.setOnCheckedChangeListener(this);
        ch.name.setText(accounts[pos].getName());
    }

    @NonNull
    @Override
    public AccountHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.check_in_account_item, parent, false);
        return new AccountHolder(v);
    }

    @Override
    public int getItemCount() {
        // A null array shows as an empty list.
        return accounts == null ? 0 : accounts.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindAccount((AccountHolder) holder, position);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tag set during binding maps the checkbox back to its account index.
        final int pos = (int) buttonView.getTag();
        accounts[pos].setChecked(isChecked);
    }

    @Override
    public void onClick(View v) {
        final int pos = (int) v.getTag();
        accounts[pos].setChecked(!accounts[pos].isChecked());
        // A full refresh is needed because flipping the model does not update the visible checkbox
        // by itself.
        notifyDataSetChanged();
    }
}
