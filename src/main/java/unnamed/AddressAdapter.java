/*
 * Shows a caller-supplied list of address records and turns a tap into navigation. Each row binds
 * name, mobile and detail address through ViewHolder.setText. Its click listener starts
 * BillEditorActivity with the whole record as the "bill_data" extra. The list is kept as given,
 * not copied, so after changing it the caller must call the adapter's notify methods.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.activity.manager.BillEditorActivity;
import nortavel.zhihuiyou.com.zhytmc.model.response.RpAddressModel;

import java.util.List;

/**
 * Invoice address rows (receiver, phone, street); a tap opens the address on BillEditorActivity.
 */
public class AddressAdapter extends RecyclerView.Adapter<ViewHolder> {
    private final List<RpAddressModel.ResultBean> addresses;
    private final Context context;

    /**
     * The context is used both to inflate rows and to start the editor. A null list is allowed and
     * gives an adapter with no rows, because getItemCount returns 0.
     */
    public AddressAdapter(List<RpAddressModel.ResultBean> addresses, Context context) {
        this.addresses = addresses;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_delivery_address, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The record is captured when the row is bound, so a tap opens the record bound at that
        // time even if the list has changed since.
        final RpAddressModel.ResultBean address = addresses.get(position);
        holder.setText(R.id.tv_item_delivery_name, address.getName());
        holder.setText(R.id.tv_item_delivery_phone, address.getMobile());
        holder.setText(R.id.tv_item_delivery_address, address.getDetailAdd());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BillEditorActivity.class);
                intent.putExtra("bill_data", address);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }
}
