/*
 * Fills in a hotel order form and submits it for payment. Two view models are created lazily,
 * scoped to this fragment and bound to it: the booking model loads the arguments and supplies the
 * contact, room text, dates, room count and amount as live data, and the passenger model publishes
 * passengers that are forwarded to the booking model. The nested adapter keeps one passenger row
 * per room and resizes whenever the room count changes. On pay, the adapter rows and the bound
 * contact are copied into the booking model before checkBeforePay decides whether pay runs. Views
 * are found through an id-keyed cache that is emptied in onDestroyView.
 */
package nortavel.zhihuiyou.com.zhytmc.hotel;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppApplication;
import nortavel.zhihuiyou.com.zhytmc.app.AppDataBindingFragment;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;
import nortavel.zhihuiyou.com.zhytmc.model.BookPassenger;
import nortavel.zhihuiyou.com.zhytmc.model.DailyPassenger;
import nortavel.zhihuiyou.com.zhytmc.model.Employee;
import nortavel.zhihuiyou.com.zhytmc.model.HotelPreOrderRule;

import app.databinding.ResourceIds;
import app.adapter.BindingViewHolder;
import app.adapter.BookPassengerAdapter;
import app.adapter.DataBindingAdapter;
import app.auth.UserSession;
import app.ui.binding.BaseHotelPassengerBinding;
import app.ui.binding.EmployeeBindingBase;
import app.pay.dialog.DialogsKt;
import app.util.NumberFormatKt;
import app.util.TextUtilsKt;
import app.viewmodel.HotelBookingViewModel;
import app.viewmodel.PassengerViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class HotelBookFragment extends AppDataBindingFragment<EmployeeBindingBase> {

    /**
     * The lazy runs once, on the first getValue call, so bind is called only once per fragment
     * instance. Passing the fragment as ViewModelProvider's owner scopes the model to this
     * fragment.
     */
    public final Lazy bookingViewModel = LazyKt.lazy(new Function0<HotelBookingViewModel>() {
        @Override
        public HotelBookingViewModel invoke() {
            HotelBookFragment fragment = HotelBookFragment.this;
            HotelBookingViewModel model = new ViewModelProvider(fragment).get(HotelBookingViewModel.class);
            model.bind(fragment);
            return model;
        }
    });


    /**
     * Built the same way as the booking model. Its passenger list is observed in onPrepare and
     * handed to the booking model.
     */
    public final Lazy passengerViewModel = LazyKt.lazy(new Function0<PassengerViewModel>() {
        @Override
        public PassengerViewModel invoke() {
            HotelBookFragment fragment = HotelBookFragment.this;
            PassengerViewModel model = new ViewModelProvider(fragment).get(PassengerViewModel.class);
            model.bind(fragment);
            return model;
        }
    });

    /**
     * Returned by getLayoutRes.
     */
    public final int layoutRes = R.layout.fragment_hotel_book;

    /**
     * Created in onPrepare before any observer is registered, because the room-count observer
     * calls setCount on it.
     */
    public PassengerAdapter mPassengerAdapter;

    /**
     * The raw Lazy returns Object, so each getter casts to the view model type.
     */
    public final HotelBookingViewModel getHotelBookingViewModel() {
        return (HotelBookingViewModel) bookingViewModel.getValue();
    }

    public final PassengerViewModel getPassengerViewModel() {
        return (PassengerViewModel) passengerViewModel.getValue();
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        setTitle(R.string.order_fill, true);
        getHotelBookingViewModel().loadArguments(this);
        getDataBinding().setEmployee(getHotelBookingViewModel().getContact());
        getHotelBookingViewModel().bindContactPicker((ImageView) findCachedViewById(ResourceIds.tv_train_book_picker));
        mPassengerAdapter = new PassengerAdapter();
        RecyclerView rv_hotel_book_passenger = (RecyclerView) findCachedViewById(ResourceIds.rv_hotel_book_passenger);
        rv_hotel_book_passenger.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_hotel_book_passenger.setAdapter(mPassengerAdapter);

        // Each list the passenger model publishes is passed to addPassengers together with that
        // model's current selection.
        observeData(getPassengerViewModel().getPassengerList(), new Function1<List<DailyPassenger>, Unit>() {
            @Override
            public Unit invoke(List<DailyPassenger> list) {
                getHotelBookingViewModel().addPassengers(list, getPassengerViewModel().getSelectedPassenger());
                return Unit.INSTANCE;
            }
        });

        observeData(getHotelBookingViewModel().getContactLiveData(), new Function1<Employee, Unit>() {
            @Override
            public Unit invoke(Employee employee) {
                getDataBinding().setEmployee(employee);
                return Unit.INSTANCE;
            }
        });

        // The room description from the booking model becomes the title text.
        observeData(getHotelBookingViewModel().getRoomInfoLiveData(), new Function1<CharSequence, Unit>() {
            @Override
            public Unit invoke(CharSequence s) {
                TextView tv_hotel_book_title = (TextView) findCachedViewById(ResourceIds.tv_hotel_book_title);
                tv_hotel_book_title.setText(s);
                return Unit.INSTANCE;
            }
        });

        observeData(getHotelBookingViewModel().getDurationLiveData(), new Function1<CharSequence, Unit>() {
            @Override
            public Unit invoke(CharSequence s) {
                TextView tv_hotel_book_date = (TextView) findCachedViewById(ResourceIds.tv_hotel_book_date);
                tv_hotel_book_date.setText(s);
                return Unit.INSTANCE;
            }
        });

        // One room-count value drives three views. For example, a count of 2 resizes the adapter
        // to two rows, sets the amount label from room_count with 2, and rebuilds the price line.
        // The price line is the formatted amount, accented with the rmb_prev text and drawn 1.5
        // times larger, then a space, then the amount_room text for 2.
        observeData(getHotelBookingViewModel().getRoomNumLiveData(), new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer integer) {
                mPassengerAdapter.setCount(integer);
                TextView tv_hotel_book_amount = (TextView) findCachedViewById(ResourceIds.tv_hotel_book_amount);
                tv_hotel_book_amount.setText(getString(R.string.room_count, integer));
                String payPrice = NumberFormatKt.formatDecimal$default(getHotelBookingViewModel().getAmount(), false, 1, null);
                SpannableStringBuilder content = TextUtilsKt.buildAccentText(payPrice, R.string.rmb_prev);
                TextUtilsKt.applyRelativeSize(content, 1.5f, payPrice);
                content.append(" ");
                // start is taken after the space is appended, so the secondary colour covers only
                // the room detail text and not the price.
                int start = content.length();
                String detail = AppApplication.Companion.getApplicationContext().getString(R.string.amount_room, integer);
                content.append(detail);
                content.setSpan(TextUtilsKt.foregroundSpan(R.color.textColorSecondary), start, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextView tv_pay_price = (TextView) findCachedViewById(ResourceIds.tv_pay_price);
                tv_pay_price.setText(content);
                return Unit.INSTANCE;
            }
        });

        observeData(getHotelBookingViewModel().getContactLiveData(), new Function1<Employee, Unit>() {
            @Override
            public Unit invoke(Employee employee) {
                getDataBinding().setEmployee(employee);
                return Unit.INSTANCE;
            }
        });

        ((TextView) findCachedViewById(ResourceIds.tv_pay_detail)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pay button is passed as the view the detail is shown against.
                getHotelBookingViewModel().showDetail((TextView) findCachedViewById(ResourceIds.tv_pay_pay));
            }
        });

        ((TextView) findCachedViewById(ResourceIds.tv_pay_pay)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is cleared before the rows are copied in, so pressing pay again
                // replaces the passengers rather than adding them twice.
                getHotelBookingViewModel().getPassengerList().clear();
                getHotelBookingViewModel().getPassengerList().addAll(mPassengerAdapter.getItems());
                // The contact comes from the binding, where onPrepare and the contact observer put
                // it. If it is null, the click ends with a NullPointerException before the contact
                // is set or pay is attempted.
                Employee employee = getDataBinding().getEmployee();
                if (employee == null) {
                    throw new NullPointerException();
                }
                getHotelBookingViewModel().setContact(employee);
                // The passengers and contact are stored first, so checkBeforePay sees what is on
                // screen. pay runs only when the check returns true.
                if (getHotelBookingViewModel().checkBeforePay(HotelBookFragment.this)) {
                    getHotelBookingViewModel().pay(HotelBookFragment.this);
                }
            }
        });

        ((TextView) findCachedViewById(ResourceIds.tv_hotel_book_rule)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = getContext();
                // Only the first prepay rule is shown. A null or empty list leaves description
                // null, and the dialog is still opened.
                List<HotelPreOrderRule> prepayRules = getHotelBookingViewModel().getHotel().prepayRules;
                HotelPreOrderRule rule;
                String description;
                if (prepayRules != null && (rule = CollectionsKt.getOrNull(prepayRules, 0)) != null) {
                    description = rule.getDescription();
                } else {
                    description = null;
                }
                DialogsKt.showDialog$default(context, description, R.string.title_refund_change, null, null, null, 0x18, null);
            }
        });

        ((TextView) findCachedViewById(ResourceIds.tv_hotel_book_amount)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker offers 1 to 5 rooms. The picked index starts at 0, so picking the
                // third entry (index 2) sets 3 rooms.
                List<String> nums = new ArrayList<>();
                for (int i = 1; i <= 5; i++) {
                    nums.add(getString(R.string.room_count, i));
                }
                DialogsKt.showListPicker(getContext(), R.string.room_amount_align, nums, new Function2<Integer, String, Boolean>() {
                    @Override
                    public Boolean invoke(Integer index, String s) {
                        // Setting the value fires the room-count observer, which resizes the
                        // passenger rows and redraws the price.
                        getHotelBookingViewModel().getRoomNumLiveData().setValue(index + 1);
                        // Returning true is the result given back to showListPicker for this pick.
                        return true;
                    }
                });
            }
        });

        // The pay-type radio group is bound last, after every observer and click listener is in
        // place.
        getHotelBookingViewModel().bindPayTypeGroup((RadioGroup) findCachedViewById(ResourceIds.rgJourneyType));
    }

    /**
     * Holds BookPassenger rows, one per room, sized by setCount. Named rows are passengers, and
     * rows with blank names are placeholders.
     */
    public final class PassengerAdapter extends DataBindingAdapter<BookPassenger, BaseHotelPassengerBinding> {
        public PassengerAdapter() {
            super(HotelBookFragment.this.getContext(), R.layout.item_hotel_passenger);
        }

        @Override
        public void onBindViewHolder(BindingViewHolder<BaseHotelPassengerBinding> holder, final int position) {
            // Room labels start at 1, so the row at position 0 reads as room 1.
            holder.setText2(R.id.tv_hotel_passenger_room, HotelBookFragment.this.getString(R.string.room_index, position + 1));
            holder.getBinding().setPassenger(getItems().get(position));
            // The union user is read from the session again on every bind.
            holder.getBinding().setUnionUser(UserSession.instance.getUnionUser());

            // The picker icon hands its view and a callback to the booking model. The chosen
            // employee's id, user name and mobile go into a new BookPassenger, which replaces the
            // row at the position captured when the row was bound. Only that row is refreshed.
            holder.setOnClickListener2(R.id.iv_hotel_passenger_picker, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getHotelBookingViewModel().setEmployeeClickListener(view, new Function1<Employee, Unit>() {
                        @Override
                        public Unit invoke(Employee it) {
                            BookPassenger bean = new BookPassenger();
                            bean.setId(it.getId());
                            bean.setName(it.getUserName());
                            bean.setMobile(it.getMobile());
                            getItems().set(position, bean);
                            notifyItemChanged(position);
                            return Unit.INSTANCE;
                        }
                    });
                }
            });
        }

        /**
         * When growing, every existing row is kept, named or not, and placeholders are appended.
         * For example, 2 rows with a count of 4 gives 2 new rows. When the count is equal or
         * smaller, only named rows survive, moved together in their order, and then placeholders
         * are added at the end. For example, rows [A, blank, B] with a count of 3 become [A, B,
         * new placeholder].
         */
        public final void setCount(int count) {
            if (count > getItems().size()) {
                int need = count - getItems().size();
                for (int i = 0; i < need; i++) {
                    // Each placeholder id is one below the lowest id already in the list, and at
                    // most -1, so no two rows share an id.
                    BookPassenger bean = new BookPassenger();
                    // placeholder passengers get negative ids
                    bean.setId(BookPassengerAdapter.nextLocalId(getItems()));
                    getItems().add(bean);
                }
            } else {
                List<BookPassenger> reserved = CollectionsKt.toMutableList(CollectionsKt.filter(getItems(), new Function1<BookPassenger, Boolean>() {
                    @Override
                    public Boolean invoke(BookPassenger passenger) {
                        // A row counts as filled only when its name is not blank, whatever its id.
                        return !StringsKt.isBlank(passenger.getName());
                    }
                }));
                // When more named rows remain than count, the first count named rows are kept in
                // their current order, and the named rows after them are dropped.
                if (reserved.size() > count) {
                    // A copy is made so that reserved is its own list rather than a view over the
                    // filtered one.
                    reserved = new ArrayList<>(reserved.subList(0, count));
                } else if (reserved.size() < count) {
                    int add = count - reserved.size();
                    for (int i = 0; i < add; i++) {
                        BookPassenger bean = new BookPassenger();
                        // The id comes from reserved, the list being built, so each placeholder
                        // gets its own.
                        bean.setId(BookPassengerAdapter.nextLocalId(reserved));
                        reserved.add(bean);
                    }
                }
                // reserved is always a list separate from getItems, so clearing the items does not
                // empty what is copied back in.
                getItems().clear();
                getItems().addAll(reserved);
            }
            // A full refresh is used because rows can be removed, reordered or added, and every
            // room label below a change shifts.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    /**
     * Maps a view id to the view found for it. It is created on the first lookup and emptied by
     * clearFindViewByIdCache.
     */
    public HashMap viewCache;

    @Override
    public void clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Before the root view exists, this returns null and caches nothing. A null result from
     * findViewById is stored, but because get then returns null, that id is searched again on the
     * next call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        HashMap cache = this.viewCache;
        View view = (View) cache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            cache.put(id, view);
        }

        return view;
    }
}
