/*
 * Resolves a layout resource id to the data-binding class for that layout, for the framework's
 * binding lookup. A static SparseIntArray turns each R.layout id into a small local index.
 * getDataBinder switches on that index, checks that the root view's tag names the expected layout,
 * and builds the binding on the given view. Layouts missing from the table give null.
 * collectDependencies adds the library's base adapters mapper so the framework can try it as well.
 * The View[] overload checks for a tag but builds no binding.
 */
package app.databinding;

import androidx.databinding.DataBinderMapper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import nortavel.zhihuiyou.com.zhytmc.R;

import app.ui.binding.MemberAddBinding;
import app.ui.binding.ApplyCompanyBinding;
import app.ui.binding.ApplyPersonBinding;
import app.ui.binding.CompanyCardBinding;
import app.ui.binding.CostCenterBinding;
import app.ui.binding.DailyPassengerBinding;
import app.ui.binding.DeliveryEditBinding;
import app.ui.binding.OriginUserBinding;
import app.ui.binding.FlightBookBinding;
import app.ui.binding.FlightSortBinding;
import app.ui.binding.ForgetPasswordBinding;
import app.ui.binding.HomeBinding;
import app.ui.binding.HotelBookBinding;
import app.ui.binding.HotelListBinding;
import app.ui.binding.InvoiceBinding;
import app.ui.binding.HomeManagerBinding;
import app.ui.binding.MyFragmentBinding;
import app.ui.binding.HomeGuideBinding;
import app.ui.binding.OrderVerifyBinding;
import app.ui.binding.PersonalInfoBinding;
import app.ui.binding.LogoutBinding;
import app.ui.binding.HotelTabBinding;
import app.ui.binding.TrainTabBinding;
import app.ui.binding.TrainBookBinding;
import app.ui.binding.FlightListBinding;
import app.ui.binding.SingleLayoutBinding;
import app.ui.binding.FlightPassengerBinding;
import app.ui.binding.HotelPassengerBinding;
import app.ui.binding.PassengerAddBinding;
import app.ui.binding.TrainPassengerBinding;
import app.ui.binding.TabListBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityApplyBinding;
import unnamed.ActivityMyEditorBinding;
import unnamed.ApprovalBinding;
import unnamed.ForgetPsBinding;
import unnamed.HotelOrderBinding;

/**
 * Holds no state apart from the static lookup table, so one instance can serve every lookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as an unknown layout.
   */
  private static final int LAYOUT_DIALOGMEMBERADD = 1;

  private static final int LAYOUT_FRAGMENTAPPLYCOMPANY = 2;

  private static final int LAYOUT_FRAGMENTAPPLYPERSON = 3;

  private static final int LAYOUT_FRAGMENTCOMPANY = 4;

  private static final int LAYOUT_FRAGMENTCOST = 5;

  private static final int LAYOUT_FRAGMENTDAILYPASSENGEREDIT = 6;

  private static final int LAYOUT_FRAGMENTDELIVERY = 7;

  private static final int LAYOUT_FRAGMENTEMPLOYEEMANAGEEDIT = 8;

  /**
   * Each index must be unique because it is both a table value and a switch label, and a duplicate
   * case label would not compile.
   */
  private static final int LAYOUT_FRAGMENTFLIGHTBOOK = 9;

  private static final int LAYOUT_FRAGMENTFLIGHTLIST = 10;

  private static final int LAYOUT_FRAGMENTFORGETPASSWORD = 11;

  private static final int LAYOUT_FRAGMENTHOME = 12;

  private static final int LAYOUT_FRAGMENTHOTELBOOK = 13;

  private static final int LAYOUT_FRAGMENTHOTELLIST = 14;

  private static final int LAYOUT_FRAGMENTINVOICE = 15;

  private static final int LAYOUT_FRAGMENTMANANGER = 16;

  private static final int LAYOUT_FRAGMENTMY = 17;

  private static final int LAYOUT_FRAGMENTORDER = 18;

  private static final int LAYOUT_FRAGMENTORDERVERIFY = 19;

  private static final int LAYOUT_FRAGMENTPERSONAL = 20;

  private static final int LAYOUT_FRAGMENTPERSONALSETTING = 21;

  private static final int LAYOUT_FRAGMENTTABHOTEL = 22;

  private static final int LAYOUT_FRAGMENTTABTRAIN = 23;

  private static final int LAYOUT_FRAGMENTTRAINBOOK = 24;

  private static final int LAYOUT_FRAGMENTTRAINLIST = 25;

  /**
   * Indices 26 to 31 belong to list row layouts such as item_flight_passenger, and the switch
   * handles them the same way as screen layouts.
   */
  private static final int LAYOUT_ITEMBOOKCUSTOMER = 26;

  private static final int LAYOUT_ITEMFLIGHTPASSENGER = 27;

  private static final int LAYOUT_ITEMHOTELPASSENGER = 28;

  private static final int LAYOUT_ITEMPASSENGERADD = 29;

  private static final int LAYOUT_ITEMTRAINPASSENGER = 30;

  private static final int LAYOUT_LISTTAB = 31;

  /**
   * Indices 32 to 36 map layouts whose bindings live in the unnamed package rather than in
   * app.ui.binding.
   */
  private static final int LAYOUT_ACTIVITYFORGETPS = 32;

  private static final int LAYOUT_ACTIVITYMYEDITOR = 33;

  private static final int LAYOUT_ACTIVITYAPPLY = 34;

  private static final int LAYOUT_LISTTITLEREFRESH = 35;

  /**
   * 36 is the highest index. A new layout takes 37 and needs a put in the static block and a case
   * in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYORDERHOTELDEATIL = 36;

  /**
   * The capacity of 36 matches the number of LAYOUT_ constants; keys are R.layout ids, values the
   * local indices 1 to 31.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // The table is filled once, when the class loads, with 36 entries: one per index, holding
    // values 1 through 36. A layout left out here makes getDataBinder return null even if a case
    // exists below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_member_add, LAYOUT_DIALOGMEMBERADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apply_company, LAYOUT_FRAGMENTAPPLYCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apply_person, LAYOUT_FRAGMENTAPPLYPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_company, LAYOUT_FRAGMENTCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cost, LAYOUT_FRAGMENTCOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_passenger_edit, LAYOUT_FRAGMENTDAILYPASSENGEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery, LAYOUT_FRAGMENTDELIVERY);
    // fragment_employee_manage_edit maps to OriginUserBinding, so a binding class here does not
    // always share its layout's name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_employee_manage_edit, LAYOUT_FRAGMENTEMPLOYEEMANAGEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flight_book, LAYOUT_FRAGMENTFLIGHTBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flight_list, LAYOUT_FRAGMENTFLIGHTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forget_password, LAYOUT_FRAGMENTFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hotel_book, LAYOUT_FRAGMENTHOTELBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hotel_list, LAYOUT_FRAGMENTHOTELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoice, LAYOUT_FRAGMENTINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mananger, LAYOUT_FRAGMENTMANANGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_verify, LAYOUT_FRAGMENTORDERVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal, LAYOUT_FRAGMENTPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_setting, LAYOUT_FRAGMENTPERSONALSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_hotel, LAYOUT_FRAGMENTTABHOTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_train, LAYOUT_FRAGMENTTABTRAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_train_book, LAYOUT_FRAGMENTTRAINBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_train_list, LAYOUT_FRAGMENTTRAINLIST);
    // Row layouts are registered the same way as fragment layouts, so row holders get their
    // bindings through the same lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_customer, LAYOUT_ITEMBOOKCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flight_passenger, LAYOUT_ITEMFLIGHTPASSENGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_passenger, LAYOUT_ITEMHOTELPASSENGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_passenger_add, LAYOUT_ITEMPASSENGERADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_train_passenger, LAYOUT_ITEMTRAINPASSENGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_tab, LAYOUT_LISTTAB);
    // The order of the puts does not matter, only the pairs; any layout may appear at any position
    // in this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgetps, LAYOUT_ACTIVITYFORGETPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_editor, LAYOUT_ACTIVITYMYEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply, LAYOUT_ACTIVITYAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_title_refresh, LAYOUT_LISTTITLEREFRESH);
    // This is the last put, so the table holds exactly as many entries as there are LAYOUT_
    // constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_hoteldeatil, LAYOUT_ACTIVITYORDERHOTELDEATIL);
  }

  /**
   * The framework also asks each returned mapper, so layouts known to the library's base adapters
   * resolve even though this class does not list them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because its simple name is the same as this class's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null for any layout not in the table. It throws RuntimeException when the root has no
   * tag and IllegalArgumentException when the tag names another layout. Otherwise it builds a new
   * binding on the view at each call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0 here, so the whole switch is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // All stored values are 1 to 36, so this test is the same as asking whether the layout is
    // known.
    if(localizedLayoutId > 0) {
      // Each case below expects the tag to read layout/ followed by the layout name and _0.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown for any known layout whose root has no tag, before the switch; unlike the case
        // messages, this one does not name the layout.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so no case falls through into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGMEMBERADD: {
          // equals is called on the literal, so a tag that is not a String fails the check and
          // reaches the throw.
          if ("layout/dialog_member_add_0".equals(tag)) {
            // dialog_member_add is the only dialog layout in the table.
            return new MemberAddBinding(component, view);
          }
          // The message names both the layout and the tag received, which tells a mismatched
          // inflate apart from a missing tag.
          throw new IllegalArgumentException("The tag for dialog_member_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLYCOMPANY: {
          if ("layout/fragment_apply_company_0".equals(tag)) {
            return new ApplyCompanyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apply_company is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLYPERSON: {
          if ("layout/fragment_apply_person_0".equals(tag)) {
            return new ApplyPersonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apply_person is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPANY: {
          // fragment_company is bound by CompanyCardBinding.
          if ("layout/fragment_company_0".equals(tag)) {
            return new CompanyCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOST: {
          if ("layout/fragment_cost_0".equals(tag)) {
            // fragment_cost is bound by CostCenterBinding.
            return new CostCenterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cost is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAILYPASSENGEREDIT: {
          if ("layout/fragment_daily_passenger_edit_0".equals(tag)) {
            // fragment_daily_passenger_edit is bound by DailyPassengerBinding.
            return new DailyPassengerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_passenger_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELIVERY: {
          if ("layout/fragment_delivery_0".equals(tag)) {
            // fragment_delivery is bound by DeliveryEditBinding.
            return new DeliveryEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMPLOYEEMANAGEEDIT: {
          if ("layout/fragment_employee_manage_edit_0".equals(tag)) {
            return new OriginUserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_employee_manage_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLIGHTBOOK: {
          if ("layout/fragment_flight_book_0".equals(tag)) {
            return new FlightBookBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flight_book is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLIGHTLIST: {
          if ("layout/fragment_flight_list_0".equals(tag)) {
            // fragment_flight_list is bound by FlightSortBinding, while fragment_train_list
            // further down gets FlightListBinding.
            return new FlightSortBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flight_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGETPASSWORD: {
          if ("layout/fragment_forget_password_0".equals(tag)) {
            return new ForgetPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeBinding(component, view);
          }
          // A known layout with a wrong tag always throws here, so callers never get null for a
          // registered layout.
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOTELBOOK: {
          if ("layout/fragment_hotel_book_0".equals(tag)) {
            return new HotelBookBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hotel_book is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOTELLIST: {
          if ("layout/fragment_hotel_list_0".equals(tag)) {
            return new HotelListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hotel_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVOICE: {
          if ("layout/fragment_invoice_0".equals(tag)) {
            return new InvoiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANANGER: {
          if ("layout/fragment_mananger_0".equals(tag)) {
            // fragment_mananger is bound by HomeManagerBinding.
            return new HomeManagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mananger is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new MyFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDER: {
          if ("layout/fragment_order_0".equals(tag)) {
            // fragment_order is bound by HomeGuideBinding, not by a class named after orders.
            return new HomeGuideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERVERIFY: {
          if ("layout/fragment_order_verify_0".equals(tag)) {
            return new OrderVerifyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONAL: {
          if ("layout/fragment_personal_0".equals(tag)) {
            // fragment_personal is bound by PersonalInfoBinding, and fragment_personal_setting,
            // next, by LogoutBinding.
            return new PersonalInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALSETTING: {
          if ("layout/fragment_personal_setting_0".equals(tag)) {
            return new LogoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABHOTEL: {
          if ("layout/fragment_tab_hotel_0".equals(tag)) {
            // The hotel and train tab layouts get HotelTabBinding and TrainTabBinding.
            return new HotelTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_hotel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABTRAIN: {
          if ("layout/fragment_tab_train_0".equals(tag)) {
            return new TrainTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_train is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAINBOOK: {
          if ("layout/fragment_train_book_0".equals(tag)) {
            return new TrainBookBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_train_book is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAINLIST: {
          if ("layout/fragment_train_list_0".equals(tag)) {
            // fragment_train_list uses FlightListBinding, the counterpart of the FlightSortBinding
            // case for fragment_flight_list.
            return new FlightListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_train_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKCUSTOMER: {
          if ("layout/item_book_customer_0".equals(tag)) {
            // item_book_customer is bound by SingleLayoutBinding.
            return new SingleLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_book_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFLIGHTPASSENGER: {
          if ("layout/item_flight_passenger_0".equals(tag)) {
            // The flight, hotel and train passenger rows each have their own binding class, so a
            // row adapter's V should be the class this mapper returns for the layout it passes.
            return new FlightPassengerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_flight_passenger is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTELPASSENGER: {
          if ("layout/item_hotel_passenger_0".equals(tag)) {
            return new HotelPassengerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hotel_passenger is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPASSENGERADD: {
          if ("layout/item_passenger_add_0".equals(tag)) {
            return new PassengerAddBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_passenger_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAINPASSENGER: {
          if ("layout/item_train_passenger_0".equals(tag)) {
            return new TrainPassengerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_train_passenger is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTTAB: {
          if ("layout/list_tab_0".equals(tag)) {
            // list_tab is bound by TabListBinding.
            return new TabListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPS: {
          if ("layout/activity_forgetps_0".equals(tag)) {
            // From here on, the bindings come from the unnamed package, and the tag check works
            // the same way.
            return new ForgetPsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgetps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYEDITOR: {
          if ("layout/activity_my_editor_0".equals(tag)) {
            // ActivityMyEditorBinding and ActivityApplyBinding, next, follow their layout names.
            return new ActivityMyEditorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLY: {
          if ("layout/activity_apply_0".equals(tag)) {
            return new ActivityApplyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply is invalid. Received: " + tag);
        }
        // list_title_refresh is bound by ApprovalBinding.
        case  LAYOUT_LISTTITLEREFRESH: {
          if ("layout/list_title_refresh_0".equals(tag)) {
            return new ApprovalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_title_refresh is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERHOTELDEATIL: {
          if ("layout/activity_order_hoteldeatil_0".equals(tag)) {
            // The tag string must match the resource name exactly as written in R, here
            // activity_order_hoteldeatil.
            return new HotelOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_hoteldeatil is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts the table does not know, since a known layout either returns a
    // binding or throws above.
    return null;
  }

  /**
   * Overload taking several root views; only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty array gives null before any lookup.
    if( view == null || view.length == 0) { return null; }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, a missing tag on view[0] throws, but the tag's content is not compared.
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for known and
    // unknown layouts alike.
    return null;
  }
}
