/*
 * A multi-select passenger list. A row click toggles that passenger in selectedPassengers and
 * redraws every row. convert shows the name, the card type and number, and a checkbox whose
 * selected state mirrors membership in the set.
 */
package app.adapter;

import android.widget.CheckBox;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;
import nortavel.zhihuiyou.com.zhytmc.model.DailyPassenger;

import java.util.HashSet;

public final class PassengerAdapter2 extends EmptyViewAdapter<DailyPassenger> {
  /**
   * Membership depends on DailyPassenger's equals and hashCode. The getter returns this same live
   * set to callers.
   */
  public final HashSet<DailyPassenger> selectedPassengers = new HashSet<>();

  public PassengerAdapter2(AppFragment fragment) {
    super(R.layout.item_passenger, null);
    setOnItemClickListener((adapter, view, position) -> {
        DailyPassenger passenger =getItem(position);
        // add returns false when the passenger is already present, and that case removes it, so
        // repeated clicks toggle the passenger. A null item is skipped but the rows still redraw.
        if(passenger!=null && !selectedPassengers.add(passenger)){
            selectedPassengers.remove(passenger);
        }
        notifyDataSetChanged();
    });
  }

  @Override
  public void convert(AppViewHolder helper, DailyPassenger item) {
      if(item==null){
          return;
      }
      String typeName = item.getCardTypeName();
      String cardNo = item.getCardNo();
      // With typeName "ID" and cardNo "123" this gives "ID  123". A null part becomes empty but
      // the two spaces stay.
      String identiffy=(typeName!=null?typeName:"")+"  "+(cardNo!=null?cardNo:"");
      helper.setText(R.id.tv_item_passenger_name, item.getName());
      helper.setText(R.id.tv_item_passenger_identigy, identiffy);
      CheckBox box=helper.getView(R.id.cb_item_passenger_box);
      if(box!=null){
          // Membership is shown through the box's selected state, not its checked state.
          box.setSelected(selectedPassengers.contains(item));
      }
  }

    public final HashSet<DailyPassenger> getSelectedPassengers() {
        return selectedPassengers;
    }
}
