/*
 * Wraps an OptionDialog.Builder: the builder methods set the title and the list adapter, and show
 * opens an OptionDialog from them.
 */
package unnamed;

import android.view.View;

/**
 * The fee breakdown of an order, over the amount panel it was opened from.
 */
public final class FeeDialog {
    private final OptionDialog.Builder options;

    private FeeDialog(OptionDialog.Builder options) {
        this.options = options;
    }

    public static FeeDialogBuilder builder(View anchor) {
        return new FeeDialogBuilder(anchor);
    }

    public void show() {
        // Each call builds and shows a new OptionDialog from the builder's current settings, so
        // calling it twice opens two dialogs.
        options.show();
    }

    public static final class FeeDialogBuilder {
        private final OptionDialog.Builder options;

        FeeDialogBuilder(View anchor) {
            // The anchor is used only for its context.
            options = OptionDialog.builder(anchor.getContext());
        }

        public FeeDialogBuilder title(int title) {
            options.setTitle(title);
            return this;
        }

        public FeeDialogBuilder adapter(BaseAdapter<?> adapter) {
            options.setAdapter(adapter);
            return this;
        }

        public FeeDialog build() {
            return new FeeDialog(options);
        }
    }
}
