/*
 * Each Integer item is a string resource id that is shown in tv_op, and a null item is passed on
 * as 0.
 */
package app.adapter;

import nortavel.zhihuiyou.com.zhytmc.R;

import java.util.Optional;

public final class IntegerAdapter extends EmptyViewAdapter<Integer> {
    public IntegerAdapter() {
        super(R.layout.item_op, null);
    }

    @Override
    public void convert(AppViewHolder helper, Integer item) {
        helper.setTextRes(R.id.tv_op,Optional.ofNullable(item).orElse(0));
    }
}
