/*
 * Drives a passenger picker dialog: it builds a popup with a search box, tabs and a list, loads
 * employees or daily passengers into a PassengerAdapter2, and on confirm publishes the selection
 * to passengerList. Each load pairs a background task with a callback that fills the adapter and
 * hands both to the inherited async. The tasks read the shared page for paging and keyword and get
 * their repositories lazily; the initializers build repositories by reflection and add them to the
 * task list. The session user's admin and id-zero flags decide which tabs exist and which query
 * each runs.
 */
package app.viewmodel;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PassengerAdapter2;
import app.api.UserApiProvider;
import app.auth.UserSession;
import app.pay.dialog.PopupDialogBuilder;
import app.net.DataTaskRunner;
import app.net.PassengerRepository;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.Page;
import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.model.BookPassenger;
import nortavel.zhihuiyou.com.zhytmc.model.CustomPage;
import nortavel.zhihuiyou.com.zhytmc.model.DailyPassenger;
import nortavel.zhihuiyou.com.zhytmc.model.Employee;
import nortavel.zhihuiyou.com.zhytmc.model.QueryUser;
import nortavel.zhihuiyou.com.zhytmc.model.UnionUser;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KFunction;

public final class PassengerViewModel extends AppViewModel {
   /**
    * Shared by every query here: the search handler resets current to 1, and both tasks read its
    * paging, the daily task after writing the keyword into it.
    */
   public final Page page = new Page(0, 1000, null, 5, null);
   /**
    * Both repositories are built on first getValue by the initializer classes below.
    */
   public final Lazy employeeRepository$delegate;
   public final Lazy dailyRepository$delegate;
   /**
    * Overwritten each time the picker opens.
    */
   public BookPassenger selectedPassenger;
   /**
    * Receives a copied list of the adapter's selection when the dialog is confirmed.
    */
   public final MutableLiveData<List<DailyPassenger>> passengerList = new MutableLiveData();
   
   public final void showPassengerPicker(AppFragment fragment, final View tv, BookPassenger passenger) {
      Intrinsics.checkParameterIsNotNull(fragment, "fragment");
      Intrinsics.checkParameterIsNotNull(tv, "tv");
      Intrinsics.checkParameterIsNotNull(passenger, "passenger");
      this.selectedPassenger = passenger;
      // A new adapter is built on every call, so selection and loaded rows do not carry over
      // between openings.
      final PassengerAdapter2 adapter = new PassengerAdapter2(fragment);
      PopupDialogBuilder builder = new PopupDialogBuilder(tv.getContext());
      PopupDialogBuilder.setLeftButton$default(builder, com.pingplusplus.android.R.string.cancel, true, null, 4, null);
      PopupDialogBuilder.setTitle$default(builder, R.string.passenger_pick_tip, null, 2, null);
      final class ConfirmAction extends Lambda implements Function1 {
         ConfirmAction() {
            super(1);
         }

         public final boolean onConfirm(View root) {
            Intrinsics.checkParameterIsNotNull(root, "$receiver");
            // The selection is copied with toList and published even when empty; the false
            // returned for an empty selection goes back to the dialog builder.
            PassengerViewModel.this.getPassengerList().setValue(CollectionsKt.toList(adapter.getSelectedPassengers()));
            return !adapter.getSelectedPassengers().isEmpty();
         }

         @Override
         public Object invoke(Object root) {
            return onConfirm((View) root);
         }
      }
      PopupDialogBuilder.setRightButton$default(builder, R.string.confirm, false, new ConfirmAction(), 2, null);
      builder.setLayoutId(R.layout.dialog_passenger);
      final class ContentSetup extends Lambda implements Function1 {
         ContentSetup() {
            super(1);
         }

         public final void setup(View root) {
            Intrinsics.checkParameterIsNotNull(root, "$receiver");
            final EditText editText = (EditText) root.findViewById(R.id.etDialogPassenger);
            final TabLayout tabLayout = (TabLayout) root.findViewById(R.id.tlDialogPassenger);
            RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.rvDialogPassenger);
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
               @Override
               public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                  // Only the search action is handled; returning false leaves other actions to the
                  // editor's default handling.
                  if (EditorInfo.IME_ACTION_SEARCH != actionId) {
                     return false;
                  } else {
                     // A new search replaces the list and restarts at page 1 instead of appending
                     // to the previous results.
                     adapter.setReplaceOnAdd(true);
                     PassengerViewModel.this.getPage().setCurrent(1);
                     PassengerViewModel viewModel = PassengerViewModel.this;
                     EditText input = editText;
                     Editable text;
                     CharSequence keyword;
                     if (input != null && (text = input.getText()) != null) {
                        keyword = StringsKt.trim(text);
                     } else {
                        keyword = null;
                     }
                     String query = String.valueOf(keyword);

                     TabLayout tabs = tabLayout;
                     Intrinsics.checkExpressionValueIsNotNull(tabs, "tl");
                     // The query runs for the selected tab only, so a search covers just that
                     // tab's source.
                     viewModel.loadPassengers(query, tabs.getSelectedTabPosition(), adapter);
                     return true;
                  }
               }
            });
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
               @Override
               public void onTabReselected(TabLayout.Tab tab) {
               }
               
               @Override
               public void onTabUnselected(TabLayout.Tab tab) {
               }
               
               @Override
               public void onTabSelected(TabLayout.Tab tab) {
                  PassengerViewModel viewModel = PassengerViewModel.this;
                  EditText input = editText;
                  Intrinsics.checkExpressionValueIsNotNull(input, "et");
                  Editable text = input.getText();
                  // Switching tabs reloads with the current trimmed text for the new position, or
                  // 0 if the tab is null, and leaves the adapter's replace mode and the page
                  // number as they were.
                  viewModel.loadPassengers(String.valueOf(text != null ? StringsKt.trim(text) : null), tab != null ? tab.getPosition() : 0, adapter);
               }
            });
            // Non-admins lose the second tab, so their tabs shift: an admin's positions 0, 1, 2
            // become 0 and 1, with the old third tab now at 1, which DailyPassengerQueryTask
            // accounts for.
            if (!UserSession.instance.getUnionUser().isAdmin()) {
               tabLayout.removeTabAt(1);
            }

            // Runs after the admin check, so index 0 is still the first tab; a non-admin id-zero
            // user ends with a single tab at position 0, which loadPassengers routes to daily
            // passengers.
            if (UserSession.instance.getUnionUser().isIdZero()) {
               tabLayout.removeTabAt(0);
            }

            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv");
            // Uses the anchor view's context, not the dialog root's.
            recyclerView.setLayoutManager(new LinearLayoutManager(tv.getContext()));
            recyclerView.setAdapter(adapter);
         }

         @Override
         public Object invoke(Object root) {
            setup((View) root);
            return Unit.INSTANCE;
         }
      }
      builder.setContentCallback(new ContentSetup());
      builder.build();
      // Initial load for position 0 with an empty keyword.
      this.loadPassengers("", 0, adapter);
   }
   
   public final BookPassenger getSelectedPassenger() {
      return this.selectedPassenger;
   }
   
   /**
    * The first call runs DailyRepoInitializer; later calls return the same instance.
    */
   public final PassengerRepository getDailyRepository() {
      return (PassengerRepository) this.dailyRepository$delegate.getValue();
   }
   
   public final UserApiProvider getEmployeeRepository() {
      return (UserApiProvider) this.employeeRepository$delegate.getValue();
   }
   
   public final MutableLiveData<List<DailyPassenger>> getPassengerList() {
      return this.passengerList;
   }
   
   /**
    * Picks the task and callback for a tab and hands both to the inherited async; a null keyword
    * is turned into an empty string by either task.
    */
   public final void loadPassengers(final String keyword, int tabIndex, PassengerAdapter2 adapter) {
      Intrinsics.checkParameterIsNotNull(adapter, "adapter");
      Function1 callback;
      Function0 task;
      // 第一个标签页加载员工，其余加载常用旅客
      if (tabIndex == 0 && !UserSession.instance.getUnionUser().isIdZero()) {
         callback = new EmployeeLoadCallback(adapter);
         task = new EmployeeQueryTask(keyword);
      } else {
         DailyPassengerLoadCallback dailyCallback = new DailyPassengerLoadCallback(adapter);
         task = new DailyPassengerQueryTask(tabIndex, keyword);
         callback = dailyCallback;
      }
      async(callback, task, null);
   }
   
   @Override
   public Page getPage() {
      return this.page;
   }
   
   public PassengerViewModel() {
      new ArrayList();
      new MutableLiveData();
      this.employeeRepository$delegate = LazyKt.lazy(new EmployeeRepoInitializer());
      this.dailyRepository$delegate = LazyKt.lazy(new DailyRepoInitializer());
   }
   
   /**
    * Builds a CustomPage from the shared page and runs the daily passenger request through the
    * lazily created repository.
    */
   public final class DailyPassengerQueryTask extends Lambda<DataContainor<Record<DailyPassenger>>>
           implements Function0<DataContainor<Record<DailyPassenger>>> {
      final String $keyword;
      final int $tabIndex;
      
      @Override
      public final DataContainor<Record<DailyPassenger>> invoke() {
         Page page = PassengerViewModel.this.getPage();
         String keyword = this.$keyword;
         // The keyword is written into the shared page before the CustomPage is built from it, and
         // it stays there for later loads.
         page.setKeyword(keyword == null ? "" : keyword);
         CustomPage customPage = new CustomPage(PassengerViewModel.this.getPage());
         // 指定标签页或特殊用户按固定客户号查询
         if (UserSession.instance.getUnionUser().isAdmin() && 2 == this.$tabIndex || !UserSession.instance.getUnionUser().isAdmin() && 1 == this.$tabIndex || UserSession.instance.getUnionUser().isIdZero()) {
            customPage.setCustomerNo(String.valueOf(10000));
         }

         return PassengerViewModel.this.getDailyRepository().execute(new DailyPassengerQueryRequest(customPage));
      }
      
      DailyPassengerQueryTask(int tabIndex, String keyword) {
         super(0);
         this.$tabIndex = tabIndex;
         this.$keyword = keyword;
      }
   }
   
   /**
    * Queries users with the shared page's current index and size and the keyword.
    */
   public final class EmployeeQueryTask extends Lambda<DataContainor<Record<Employee>>>
           implements Function0<DataContainor<Record<Employee>>> {
      final String $keyword;
      
      @Override
      public final DataContainor<Record<Employee>> invoke() {
         QueryUser query = new QueryUser();
         UnionUser unionUser = UserSession.instance.getUnionUser();
         query.setPageIndex(PassengerViewModel.this.getPage().getCurrent());
         query.setPageSize(PassengerViewModel.this.getPage().getSize());
         String keyword = this.$keyword;
         query.setKey(keyword == null ? "" : keyword);
         // Non-admins are narrowed to their own mobile and user name; admins query without that
         // filter.
         if (!unionUser.isAdmin()) {
            query.setMobile(unionUser.getMobile());
            query.setUserName(unionUser.getUserName());
         }

         return PassengerViewModel.this.getEmployeeRepository().execute(new EmployeeQueryRequest(query));
      }
      
      EmployeeQueryTask(String keyword) {
         super(0);
         this.$keyword = keyword;
      }
   }
   
   public final class EmployeeRepoInitializer extends Lambda<UserApiProvider> implements Function0<UserApiProvider> {
      
      // 通过无参构造函数创建仓库并登记到本ViewModel
      @Override
      public final UserApiProvider invoke() {
         AppViewModel viewModel = PassengerViewModel.this;
         // Scans the Kotlin constructors and calls each parameterless one, so the last such
         // constructor found supplies the instance.
         Iterator iterator = Reflection.getOrCreateKotlinClass(UserApiProvider.class).getConstructors().iterator();
         DataTaskRunner runner = null;
         while (iterator.hasNext()) {
            KCallable constructor = (KFunction) iterator.next();
            if (constructor.getParameters().isEmpty()) {
               runner = (DataTaskRunner) constructor.call();
            }
         }

         ArrayList<DataTaskRunner> runners = viewModel.getTaskList();
         // Without a parameterless constructor, runner stays null and this throws a
         // NullPointerException.
         if (runner == null) {
            Intrinsics.throwNpe();
            throw null;
         }
         // Added to the task list before being returned, so the view model keeps a reference to
         // the repository the lazy delegate hands out.
         runners.add(runner);
         return (UserApiProvider) runner;
      }
      
      EmployeeRepoInitializer() {
         super(0);
      }
   }
   
   public final class DailyRepoInitializer extends Lambda<PassengerRepository> implements Function0<PassengerRepository> {
      
      // 通过无参构造函数创建仓库并登记到本ViewModel
      @Override
      public final PassengerRepository invoke() {
         AppViewModel viewModel = PassengerViewModel.this;
         // Same reflective creation as EmployeeRepoInitializer: the last parameterless constructor
         // found builds the runner.
         Iterator iterator = Reflection.getOrCreateKotlinClass(PassengerRepository.class).getConstructors().iterator();
         DataTaskRunner runner = null;
         while (iterator.hasNext()) {
            KCallable constructor = (KFunction) iterator.next();
            if (constructor.getParameters().isEmpty()) {
               runner = (DataTaskRunner) constructor.call();
            }
         }

         ArrayList<DataTaskRunner> runners = viewModel.getTaskList();
         if (runner == null) {
            Intrinsics.throwNpe();
            throw null;
         }
         // A missing constructor has already thrown above; otherwise the runner joins the task
         // list before it is returned.
         runners.add(runner);
         return (PassengerRepository) runner;
      }
      
      DailyRepoInitializer() {
         super(0);
      }
   }
}
