/*
 * Turns a search action from the keyboard into a fresh query: it resets paging to the first page,
 * stores the trimmed text as the keyword and asks the fragment to reload.
 */
package app.view;

import android.view.KeyEvent;
import android.widget.TextView;

import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;
import nortavel.zhihuiyou.com.zhytmc.config.Page;

import app.adapter.EmptyViewAdapter;
import app.viewmodel.AppViewModel;

import kotlin.text.StringsKt;

public final class SearchEditorListener implements TextView.OnEditorActionListener {
    public final EmptyViewAdapter adapter;

    public final AppFragment fragment;
    public final AppViewModel viewModel;

    public SearchEditorListener(EmptyViewAdapter emptyViewAdapter, AppViewModel viewModel, AppFragment fragment) {
        this.adapter = emptyViewAdapter;
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        CharSequence text = view != null ? view.getText() : null;
        // 3 is the search IME action
        if (3 != actionId) {
            // Other actions return false so the default editor handling still runs.
            return false;
        }
        this.adapter.setReplaceOnAdd(true);
        this.viewModel.getPage().setCurrent(1);
        Page page = this.viewModel.getPage();
        // A null view or text gives an empty keyword; otherwise surrounding whitespace is trimmed,
        // so "  tea " becomes "tea".
        page.setKeyword(text != null ? StringsKt.trim(text).toString() : "");
        this.fragment.restoreState(null);
        return true;
    }
}
