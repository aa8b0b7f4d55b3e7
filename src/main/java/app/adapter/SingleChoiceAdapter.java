/*
 * A single-choice list over any item type. The action callback turns an index and an item into
 * each row's label. A row click moves selectedIndex and refreshes only the old and new rows.
 */
package app.adapter;

import android.widget.TextView;

import nortavel.zhihuiyou.com.zhytmc.R;

import kotlin.jvm.functions.Function2;

public final class SingleChoiceAdapter<D> extends EmptyViewAdapter<D> {
  public final Function2<Integer, D, String> action;
  public int selectedIndex;

  public SingleChoiceAdapter(Function2<? super Integer, ? super D, String> action) {
    super(R.layout.item_single_choose, null);
    this.action=(Function2<Integer, D, String>) action;
    // -1 marks that nothing is selected yet.
    this.selectedIndex=-1;
      setOnItemClickListener((adapter, view, position) -> {
          // The old index is saved before it is overwritten, so the previously selected row can
          // also be redrawn.
          int index=selectedIndex;
          selectedIndex=position;
          notifyItemChanged(index);
          notifyItemChanged(selectedIndex);
      });
  }

  @Override
  public void convert(AppViewHolder helper, D item) {
      if(item==null){
          return;
      }
      // indexOf returns the first equal item, so duplicates share one index. With data [A, B, A]
      // and selectedIndex 0, both A rows show as selected; with selectedIndex 2, neither does.
      int i=getData().indexOf(item);
      TextView tv=helper.findView(R.id.tvSingleChoose);
      tv.setText(action.invoke(i,item));
      tv.setSelected(i==selectedIndex);
  }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    public final void setSelectedIndex(int p) {
        selectedIndex = p;
    }
}
