/*
 * Runs the held menu's action on click. A null menu or null action does nothing, because
 * Optional.map turns a null result into an empty Optional.
 */
package app.adapter;

import android.view.View;

import nortavel.zhihuiyou.com.zhytmc.model.IconMenu;

import java.util.Optional;

public final class MenuClickListener implements View.OnClickListener {
    public final IconMenu menu;
    public MenuClickListener(IconMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(View v) {
        Optional.ofNullable(menu).map(it->it.getAction()).ifPresent(it->it.invoke());
    }
}
