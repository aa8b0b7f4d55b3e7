/*
 * Takes a loaded page of daily passengers and adds its records to the picker adapter. If the
 * adapter then holds no rows, it ensures the empty view; PassengerViewModel pairs it with
 * DailyPassengerQueryTask.
 */
package app.viewmodel;

import app.adapter.PassengerAdapter2;

import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.model.DailyPassenger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DailyPassengerLoadCallback extends Lambda implements Function1 {
   public final PassengerAdapter2 adapter;
   
   public final void handleDailyPassengers(Record<DailyPassenger> record) {
      // A null record passes null to addItems; the emptiness check below reads all of the
      // adapter's data, not just this batch.
      this.adapter.addItems(record != null ? record.getRecords() : null, true);
      if (this.adapter.getData().isEmpty()) {
         this.adapter.ensureEmptyView();
      }

   }
   
   @Override
   public Object invoke(Object record) {
      this.handleDailyPassengers((Record) record);
      return Unit.INSTANCE;
   }
   
   public DailyPassengerLoadCallback(PassengerAdapter2 adapter) {
      super(1);
      this.adapter = adapter;
   }
}
