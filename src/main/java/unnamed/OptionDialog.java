/*
 * Builds a styled dialog from the dialog_option layout. The Builder gathers a title, a content
 * layout and an adapter, all optional, and the constructor picks the body. A non-zero content
 * layout is inflated into the frame; otherwise a vertical RecyclerView over the adapter fills it.
 * findView then searches that body, so callers can fill the content layout after build or show.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.R;

/**
 * A dialog of choices: an optional title over a list (the adapter given) or over a content layout
 * the caller fills.
 */
public class OptionDialog extends Dialog {
    /**
     * Either the frame holding the inflated layout or the RecyclerView; it is the scope that
     * findView searches.
     */
    private final View content;

    OptionDialog(Context context, int title, int contentLayout, RecyclerView.Adapter<?> adapter) {
        super(context, R.style.AppDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_option, null);
        TextView titleView = root.findViewById(R.id.tv_option_title);
        // Title 0, the builder's default, hides the title view.
        if (title != 0) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        FrameLayout frame = root.findViewById(R.id.fl_option_content);
        // A content layout wins over the adapter, which is then not used.
        if (contentLayout != 0) {
            // With attachToRoot true, inflate returns the frame itself, so content is the frame
            // that holds the layout.
            content = LayoutInflater.from(context).inflate(contentLayout, frame, true);
        } else {
            RecyclerView list = new RecyclerView(context);
            list.setId(R.id.rv_content);
            list.setLayoutManager(new LinearLayoutManager(context));
            list.setAdapter(adapter);
            // The list's width fills the frame, and its height wraps the rows.
            frame.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            content = list;
        }
        setContentView(root);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /** A view of the content layout. */
    public <V extends View> V findView(int id) {
        return content.findViewById(id);
    }

    public static class Builder {
        private final Context context;
        private int title;
        private int contentLayout;
        private RecyclerView.Adapter<?> adapter;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int title) {
            this.title = title;
            return this;
        }

        public Builder setContentLayout(int layout) {
            this.contentLayout = layout;
            return this;
        }

        public Builder setAdapter(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
            return this;
        }

        public OptionDialog build() {
            return new OptionDialog(context, title, contentLayout, adapter);
        }

        /**
         * Each call builds a new dialog, and the one returned is the one to query with findView.
         */
        public OptionDialog show() {
            OptionDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
