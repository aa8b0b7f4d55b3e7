/*
 * Takes a loaded page of employees, turns each into a DailyPassenger so the shared picker adapter
 * can list them like daily passengers, and adds them to the adapter. If the adapter then holds no
 * rows, its empty view is ensured. PassengerViewModel.loadPassengers uses it for employee loads on
 * position 0.
 */
package app.viewmodel;

import app.adapter.EmptyViewAdapter;
import app.adapter.PassengerAdapter2;

import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.model.Employee;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmployeeLoadCallback extends Lambda implements Function1 {
   public final PassengerAdapter2 adapter;
   
   public final void handleEmployees(Record<Employee> record) {
      EmptyViewAdapter baseAdapter = this.adapter;
      Iterable iterable;
      Collection passengers;
      // 将员工转换为旅客
      if (record != null && (iterable = record.getRecords()) != null) {
         // The list is presized to the record count when the records form a collection, and to 10
         // otherwise; a null record or null records list passes null to addItems.
         passengers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
         for (Employee employee : (Iterable<Employee>) iterable) {
            passengers.add(employee.toDailyPassenger());
         }
      } else {
         passengers = null;
      }

      baseAdapter.addItems(passengers, true);
      if (this.adapter.getData().isEmpty()) {
         this.adapter.ensureEmptyView();
      }

   }
   
   @Override
   public Object invoke(Object record) {
      this.handleEmployees((Record) record);
      return Unit.INSTANCE;
   }
   
   public EmployeeLoadCallback(PassengerAdapter2 adapter) {
      super(1);
      this.adapter = adapter;
   }
}
