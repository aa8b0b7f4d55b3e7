/*
 * A single-select user list. A row click stores that item as selectedUser and redraws every row,
 * so only rows equal to it show a selected checkbox.
 */
package app.adapter;

import android.widget.CheckBox;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.UnionUser;

import java.util.Objects;

import kotlin.Pair;

public final class PickUserAdapter extends EmptyViewAdapter<UnionUser> {
  public UnionUser selectedUser;

  public PickUserAdapter() {
    super(R.layout.item_pick_user, null);
    setOnItemClickListener((adapter, view, position) -> {
      setSelectedUser(getItem(position));
      notifyDataSetChanged();
    });
  }

  @Override
  public void convert(AppViewHolder helper, UnionUser item) {
      if(item==null){
          return;
      }
      // getIdCardEntry must return a non-null pair. Its first value is a string resource id and
      // its second is the number text, and the two are joined with two spaces.
      Pair<Integer, String> cardEntry = item.getIdCardEntry();
      String idCard=mContext.getString(cardEntry.getFirst())+"  "+cardEntry.getSecond();
      helper.setText(R.id.tvPickUserName, item.getUserName());
      helper.setText(R.id.tvPickUserId, idCard);
      CheckBox box=helper.getView(R.id.cbPickUserPick);
      if(box!=null){
          // Objects.equals tolerates a null selectedUser, which gives false for every row.
          box.setSelected(Objects.equals(selectedUser , item));
      }
  }

    public final UnionUser getSelectedUser() {
        return selectedUser;
    }

    public final void setSelectedUser(UnionUser p) {
        selectedUser = p;
    }
}
