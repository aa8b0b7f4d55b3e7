/*
 * Shows each account as one row of the platform's two-line list item, with the name in the first
 * text view and the mobile in the second.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.model.Account;

import java.util.List;

/**
 * The accounts of a company: name above mobile.
 */
public class FirmAccountAdapter extends RecyclerView.Adapter<FirmAccountAdapter.Holder> {
    private final List<Account> accounts;
    private final Context context;

    public FirmAccountAdapter(List<Account> accounts, Context context) {
        this.accounts = accounts;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, because the RecyclerView adds the row
        // itself.
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The RecyclerView binds only positions below getItemCount, so the index is within the
        // list.
        Account account = accounts.get(position);
        holder.name.setText(account.name);
        holder.mobile.setText(account.mobile);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return accounts == null ? 0 : accounts.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView mobile;

        Holder(View view) {
            super(view);
            // text1 and text2 are the two text views of simple_list_item_2.
            name = view.findViewById(android.R.id.text1);
            mobile = view.findViewById(android.R.id.text2);
        }
    }
}
