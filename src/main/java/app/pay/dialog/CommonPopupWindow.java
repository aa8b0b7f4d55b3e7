package app.pay.dialog;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.R;

/**
 * A titled list that pops up from the bottom of the screen, just above its anchor (the pay bar).
 */
public final class CommonPopupWindow {
    private final PopupWindow window;
    private final View anchor;

    CommonPopupWindow(View anchor, PopupWindow window) {
        this.anchor = anchor;
        this.window = window;
    }

    public static CommonPopupWindowBuilder builder(View anchor) {
        return new CommonPopupWindowBuilder(anchor);
    }

    public void show() {
        window.showAtLocation(anchor, Gravity.BOTTOM, 0, anchor.getHeight());
    }

    public static final class CommonPopupWindowBuilder {
        private final View anchor;
        private int title;
        private RecyclerView.Adapter<?> adapter;

        CommonPopupWindowBuilder(View anchor) {
            this.anchor = anchor;
        }

        public CommonPopupWindowBuilder setTitle(int title) {
            this.title = title;
            return this;
        }

        public CommonPopupWindowBuilder setAdapter(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
            return this;
        }

        /** The window closes on a touch outside it. */
        public CommonPopupWindow build() {
            View content = LayoutInflater.from(anchor.getContext()).inflate(R.layout.popup_common_window, null);
            ((TextView) content.findViewById(R.id.tv_popup_title)).setText(title);
            RecyclerView list = content.findViewById(R.id.rv_content);
            list.setLayoutManager(new LinearLayoutManager(anchor.getContext()));
            list.setAdapter(adapter);
            PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setOutsideTouchable(true);
            return new CommonPopupWindow(anchor, window);
        }
    }
}
