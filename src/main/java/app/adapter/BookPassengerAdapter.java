/*
 * A RecyclerView adapter for an editable passenger list whose rows come from a data-binding layout
 * chosen by the subclass. The adapter owns the passengers list. addPassenger, replacePassengers
 * and each row's delete button change that list and notify the view. Each row's edit button hands
 * its passenger to a PassengerViewModel scoped to the fragment. Subclasses fill rows in bindItem
 * and name the edit and delete views through getEditButtonId and getDeleteButtonId, which
 * onBindViewHolder wires after bindItem returns.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;
import nortavel.zhihuiyou.com.zhytmc.model.BookPassenger;

import app.viewmodel.AppViewModel;
import app.viewmodel.PassengerViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BookPassengerAdapter<V extends ViewDataBinding> extends RecyclerView.Adapter<AppViewHolder> {
    public final AppFragment fragment;
    public final int layoutResId;
    public final ArrayList<BookPassenger> passengers;
    /**
     * Built once, on the first getViewModel call, with the fragment as the ViewModel store owner,
     * so it is the same instance other code gets from that fragment.
     */
    public final Lazy<PassengerViewModel> viewModel;

    public BookPassengerAdapter(AppFragment fragment, int layoutResId) {
        this.fragment = fragment;
        this.layoutResId = layoutResId;
        this.passengers = new ArrayList<>();
        this.viewModel = LazyKt.lazy(new kotlin.jvm.functions.Function0<PassengerViewModel>() {
            @Override
            public final PassengerViewModel invoke() {
                AppFragment owner = getFragment();
                // The model must be both an AppViewModel and a PassengerViewModel, and bind(owner)
                // runs only in this first lazy call, not on later reads.
                ViewModel model = new ViewModelProvider(owner).get(PassengerViewModel.class);
                AppViewModel appViewModel = (AppViewModel) model;
                appViewModel.bind(owner);
                return (PassengerViewModel) appViewModel;
            }
        });
    }

    public abstract void bindItem(BindingViewHolder<V> bindingViewHolder, final int position);

    /** One below the lowest id in the list and at most -1, so a passenger added locally gets an id of its own. */
    public static long nextLocalId(List<BookPassenger> passengers) {
        long minId = 0L;
        for (BookPassenger passenger : passengers) {
            minId = Math.min(minId, passenger.getId());
        }
        // For example, ids 5, -1 and -3 give a minimum of -3 and a result of -4; an empty list, or
        // a list of only positive ids, leaves the minimum at 0 and gives -1.
        return minId - 1L;
    }

    public BookPassenger addPassenger() {
        BookPassenger bookPassenger = new BookPassenger();
        // New passengers get negative ids.
        bookPassenger.setId(nextLocalId(passengers));
        passengers.add(bookPassenger);
        // Notifies with the index of the item just added.
        this.notifyItemInserted(passengers.size() - 1);

        return bookPassenger;
    }

    public final ArrayList<BookPassenger> getPassengers() {
        return this.passengers;
    }

    public final AppFragment getFragment() {
        return this.fragment;
    }

    public final PassengerViewModel getViewModel() {
        return this.viewModel.getValue();
    }

    @Override
    public void onBindViewHolder(final AppViewHolder appViewHolder, final int position) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) (!(appViewHolder instanceof BindingViewHolder) ? null : appViewHolder);
        if (bindingViewHolder != null) {
            // bindItem runs before these listeners are set, so any click listener it puts on the
            // edit or delete view is replaced here.
            bindItem(bindingViewHolder, position);
            appViewHolder.findView(getEditButtonId()).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    getViewModel().showPassengerPicker(getFragment(), view, getPassengers().get(position));
                }
            });
            appViewHolder.findView(getDeleteButtonId()).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    getPassengers().remove(position);
                    // A full refresh rebinds every visible row, so each row's listeners capture
                    // its new index after the removal.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewDataBinding bind = DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()), layoutResId, viewGroup, false);
        AppViewHolder bindingViewHolder = new BindingViewHolder<>(bind);
        // The holder is kept out of the recycled pool, so a row scrolled out is not reused for
        // another position and a new holder is inflated instead.
        bindingViewHolder.setIsRecyclable(false);
        return bindingViewHolder;
    }

    public abstract int getEditButtonId();

    public abstract int getDeleteButtonId();

    public final ArrayList<BookPassenger> replacePassengers(Collection<? extends BookPassenger> collection) {
        passengers.clear();
        // The caller's elements are copied into the adapter's own list, and the list returned is
        // the same instance that getPassengers gives.
        passengers.addAll(collection);
        notifyDataSetChanged();
        return passengers;
    }

    @Override
    public int getItemCount() {
        return passengers.size();
    }
}
