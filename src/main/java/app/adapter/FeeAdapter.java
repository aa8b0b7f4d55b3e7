/*
 * Binds fee Option rows into a label text view and a value text view.
 */
package app.adapter;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.Option;

import java.util.Optional;

public final class FeeAdapter extends EmptyViewAdapter<Option> {
	public FeeAdapter() {
		super(R.layout.item_fee, null);
	}

	@Override
	public void convert(AppViewHolder helper, Option item) {
		// A labelRes of zero means the label is plain text in item.label; otherwise labelRes is a
		// string resource. A null item also takes the else branch, which passes resource id 0.
		if(item!=null && item.labelRes==0){
			helper.setText2(R.id.tv_item_fee_label,item.label);
		}else {
			helper.setTextRes(R.id.tv_item_fee_label,Optional.ofNullable(item).map(it->it.labelRes).orElse(0));
		}
		helper.setText2(R.id.tv_item_fee_value, Optional.ofNullable(item)
				.map(it -> it.value)
				.orElse(null));
	}

}
