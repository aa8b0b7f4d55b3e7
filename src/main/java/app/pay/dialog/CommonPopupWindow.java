/*
 * Shows a titled list that can be closed, in a popup built by PopupDialogBuilder. The Builder
 * collects the anchor view, a title string resource and a RecyclerView adapter. show then hands
 * them to PopupDialogBuilder, whose content callback fills the rv_content list of the recycleview
 * layout. The built Dialog is kept so that dismiss can close it later.
 */
package app.pay.dialog;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.R;

/**
 * A titled list (a fee breakdown, for example) that rises from the bottom over the view it is
 * built on.
 */
public final class CommonPopupWindow {
    private final View anchor;
    /**
     * A string resource id; it stays 0 if setTitle is never called.
     */
    private final int title;
    private final RecyclerView.Adapter<?> adapter;
    /**
     * Null until show has run, so calling dismiss before show does nothing.
     */
    private Dialog dialog;

    private CommonPopupWindow(Builder builder) {
        this.anchor = builder.anchor;
        this.title = builder.title;
        this.adapter = builder.adapter;
    }

    public static Builder builder(View anchor) {
        return new Builder(anchor);
    }

    public void show() {
        PopupDialogBuilder popup = new PopupDialogBuilder(anchor.getContext());
        popup.setTitle(title, null);
        popup.setLeftButton(R.string.close, true, null);
        popup.setLayoutId(R.layout.recycleview);
        // The callback is a Kotlin function type, so from Java it has to return Unit.INSTANCE. It
        // runs on the popup's inflated root, and the anchor supplies only its Context.
        popup.setContentCallback(root -> {
            RecyclerView list = root.findViewById(R.id.rv_content);
            list.setLayoutManager(new LinearLayoutManager(anchor.getContext()));
            list.setAdapter(adapter);
            return kotlin.Unit.INSTANCE;
        });
        dialog = popup.build();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static final class Builder {
        private final View anchor;
        private int title;
        private RecyclerView.Adapter<?> adapter;

        Builder(View anchor) {
            this.anchor = anchor;
        }

        public Builder setTitle(int title) {
            this.title = title;
            return this;
        }

        public Builder setAdapter(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
            return this;
        }

        public CommonPopupWindow build() {
            return new CommonPopupWindow(this);
        }
    }
}
