package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.R;

/**
 * A dialog that lists the rows of an adapter under a title.
 */
public final class OptionDialog {
    private OptionDialog() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private int title;
        private BaseAdapter<?> adapter;

        Builder(Context context) {
            this.context = context;
        }

        public Builder title(int title) {
            this.title = title;
            return this;
        }

        public Builder adapter(BaseAdapter<?> adapter) {
            this.adapter = adapter;
            return this;
        }

        public AlertDialog show() {
            RecyclerView list = new RecyclerView(context);
            list.setLayoutManager(new LinearLayoutManager(context));
            list.setAdapter(adapter);
            return new AlertDialog.Builder(context).setTitle(title).setView(list)
                    .setPositiveButton(R.string.close, null).show();
        }
    }
}
