/*
 * Binds each IconMenu to a single text view, showing its title resource with its icon drawn above
 * the text. Clicks on the whole row go to a MenuClickListener for that item.
 */
package app.adapter;

import android.widget.TextView;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.IconMenu;

import java.util.Optional;

public final class IconMenuAdapter extends EmptyViewAdapter<IconMenu> {
    public IconMenuAdapter() {
        super(R.layout.item_icon_menu, null);
    }

    @Override
    public void convert(AppViewHolder helper, IconMenu item) {
        TextView textView=helper.findView(R.id.tv_icon_menu);
        textView.setText(Optional.ofNullable(item).map(it->it.getTitle()).orElse(0));
        // In setCompoundDrawablesWithIntrinsicBounds only the top slot gets a resource; 0 leaves a
        // slot without a drawable.
        textView.setCompoundDrawablesWithIntrinsicBounds(0,Optional.ofNullable(item).map(it->it.getIcon()).orElse(0),0,0);
        // A new listener is attached on each bind, so a recycled row runs the action of its
        // current item.
        helper.itemView.setOnClickListener(new MenuClickListener(item));
    }
}
