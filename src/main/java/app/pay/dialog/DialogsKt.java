/*
 * Helpers that raise dialogs from an activity or fragment. They cover text confirm/cancel alerts,
 * a cascading province/city/district picker fed by an address view model, a single-choice list in
 * a popup, and a wheel picker over a list or a string-array resource. The message-resource and
 * string-array variants resolve ids through the context's Resources and then hand off to a general
 * method that builds the dialog. The $default variants fill unset arguments from a bit mask before
 * delegating. No method keeps state between calls; a choice reaches the caller only through the
 * callback passed in.
 */
package app.pay.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SingleChoiceAdapter;
import app.util.SnackbarKt;
import app.viewmodel.AddressViewModel;
import app.viewmodel.AppViewModel;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;
import nortavel.zhihuiyou.com.zhytmc.model.StandardAddress;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zyyoona7.wheel.WheelView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * activity全局的对话框
 */
public final class DialogsKt {

    /**
     * 弹出确认取消提示
     * @param context 父容器
     * @param message 提示信息
     * @param title 对话框标题
     * @param cancel 取消按钮
     * @param confirm 确定按钮
     * @param onConfirm 点击确定回调
     */
    public static final void showMessageDialog(Context context, int message, Integer title, Integer cancel,
            Integer confirm, Function0<Unit> onConfirm) {
        // Looks up the string only when both a context and its Resources exist. Otherwise a null
        // text still goes on to showDialog, which returns early if the context is null.
        Resources resources;
        String text;
        if (context != null && (resources = context.getResources()) != null) {
            text = resources.getString(message);
        } else {
            text = null;
        }
        showDialog(context, text, title, cancel, confirm, onConfirm);
    }

    public static final void showDialog(Context context, CharSequence message, Integer title, Integer cancel,
            Integer confirm, Function0<Unit> onConfirm) {
        // With no context the call is dropped: no dialog is shown and no callback runs.
        if (context == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        if (title != null) builder.setTitle(title.intValue());
        // The negative button gets a null listener, so it only dismisses the dialog.
        if (cancel != null) builder.setNegativeButton(cancel.intValue(), null);
        // A null confirm id means no positive button at all, so onConfirm can never run. A null
        // onConfirm leaves the positive button as a plain dismiss.
        if (confirm != null) builder.setPositiveButton(confirm.intValue(), (dialog, which) -> {
            if (onConfirm != null) onConfirm.invoke();
        });
        builder.show();
    }

    // 默认参数：mask 的位标记哪些参数取默认值
    public static void showMessageDialog$default(Context context, int message, Integer title, Integer cancel,
            Integer confirm, Function0 onConfirm, int mask, Object marker) {
        // Bit 4 defaults cancel, bit 8 defaults confirm, and bit 0x10 drops onConfirm. For
        // example, mask 0x0C keeps the caller's callback but uses the stock cancel and confirm
        // labels. title has no default bit and is passed through as given.
        showMessageDialog(context, message, title,
                (mask & 4) != 0 ? Integer.valueOf(com.pingplusplus.android.R.string.cancel) : cancel,
                (mask & 8) != 0 ? Integer.valueOf(R.string.confirm) : confirm,
                (mask & 0x10) != 0 ? null : onConfirm);
    }

    // 默认参数：mask 的位标记哪些参数取默认值
    public static void showDialog$default(Context context, CharSequence message, Integer title, Integer cancel,
            Integer confirm, Function0 onConfirm, int mask, Object marker) {
        // Uses the same mask layout as showMessageDialog$default, but the message is already text,
        // so no resource lookup happens.
        showDialog(context, message, title,
                (mask & 4) != 0 ? Integer.valueOf(com.pingplusplus.android.R.string.cancel) : cancel,
                (mask & 8) != 0 ? Integer.valueOf(R.string.confirm) : confirm,
                (mask & 0x10) != 0 ? null : onConfirm);
    }

    /**
     * 地址选择器
     * @param fragment 父界面
     * @param title 选择器标题
     * @param type 加载层级的标识（2=只加载到市，其他=加载到区）
     * @param action 回调函数
     */
    public static final void showAddressPicker(AppFragment fragment, int title, int type,
            Function3<? super StandardAddress, ? super StandardAddress, ? super StandardAddress, Unit> action) {
        // The view model comes from the fragment's ViewModelProvider, so it is scoped to that
        // fragment and bound to it before any loading starts.
        ViewModel model = new ViewModelProvider(fragment).get(AddressViewModel.class);
        AppViewModel viewModel = (AppViewModel) model;
        viewModel.bind(fragment);
        /*
         * 从ViewModel中加载地址
         */
        Function1<List<? extends StandardAddress>, Unit> onLoaded = list -> {
            if (list != null) {
                List<List<StandardAddress>> options2Items = new ArrayList<>(list.size());
                for (StandardAddress address : list) {
                    List<StandardAddress> childs = address.childs;
                    // A province without children gets a single copy of itself, with the same code
                    // and name, as its only city, so the second column is never empty for it.
                    if (childs == null) {
                        childs = Collections.singletonList(new StandardAddress(address.code, address.name, false));
                    }
                    options2Items.add(childs);
                }
                List<List<List<StandardAddress>>> options3Items;
                // Type 2 stops at city level: no third column is built, so the select listener
                // always reports a null area.
                if (2 == type) {
                    options3Items = null;
                } else {
                    options3Items = new ArrayList<>(options2Items.size());
                    for (List<StandardAddress> two : options2Items) {
                        List<List<StandardAddress>> addItem = new ArrayList<>(two.size());
                        for (StandardAddress three : two) {
                            List<StandardAddress> childs;
                            // As at the city level, a city with no districts becomes its own
                            // single district.
                            if (three == null || (childs = three.childs) == null) {
                                childs = Collections.singletonList(new StandardAddress(three.code, three.name, false));
                            }
                            addItem.add(childs);
                        }
                        options3Items.add(addItem);
                    }
                }
                // opt1, opt2 and opt3 are the selected indices in the province, city and district
                // columns.
                OptionsPickerBuilder builder = new OptionsPickerBuilder(fragment.getContext(), (opt1, opt2, opt3, view) -> {
                    StandardAddress province = list.get(opt1);
                    StandardAddress city = options2Items.get(opt1).get(opt2);
                    List<List<StandardAddress>> cities;
                    List<StandardAddress> areas;
                    StandardAddress area;
                    // Each level is read with getOrNull by index so a missing list or position gives
                    // null instead of an index error.
                    if (options3Items != null && (cities = CollectionsKt.getOrNull(options3Items, opt1)) != null
                            && (areas = CollectionsKt.getOrNull(cities, opt2)) != null) {
                        area = CollectionsKt.getOrNull(areas, opt3);
                    } else {
                        area = null;
                    }
                    // A city that equals the province, or a district that equals the city, is
                    // reported as null, so the caller receives only the levels that differ from
                    // their parent.
                    action.invoke(province, Objects.equals(city, province) ? null : city,
                            !Objects.equals(area, city) ? area : null);
                });
                builder.setTitleText(fragment.getString(title));
                OptionsPickerView pickerView = builder.build();
                // Options must be set before show() shows the picker, or it opens with empty columns.
                pickerView.setPicker(list, options2Items, options3Items);
                // The picker is built and shown only inside onLoaded, so nothing appears until
                // loadAddresses calls back.
                pickerView.show();
            }
            return Unit.INSTANCE;
        };
        ((AddressViewModel) viewModel).loadAddresses(onLoaded);
    }

    // 默认参数：mask 的位标记哪些参数取默认值
    public static void showAddressPicker$default(AppFragment fragment, int title, int type, Function3 action, int mask,
            Object marker) {
        // Bit 2 defaults the title to the choose-city string, and bit 4 sets type 3, which loads
        // down to district level. For example, mask 6 gives a district picker titled choose city,
        // whatever title and type were passed.
        showAddressPicker(fragment, (mask & 2) != 0 ? R.string.title_choose_city : title, (mask & 4) != 0 ? 3 : type,
                action);
    }

    public static final <D> void showRecyclerDialog(Context context, SingleChoiceAdapter<D> adapter, int title,
            int cancel, int confirm, Function2<? super Integer, ? super D, Unit> action) {
        // Builds a popup whose content is a RecyclerView showing the caller's adapter, with a left
        // cancel button and a right confirm button.
        PopupDialogBuilder builder = new PopupDialogBuilder(context);
        PopupDialogBuilder.setTitle$default(builder, title, null, 2, null);
        PopupDialogBuilder.setLeftButton$default(builder, cancel, true, null, 4, null);
        // The Boolean is the confirm button's result. With no selection (index below 0), a
        // snackbar asks the user to choose one, and false is returned without calling action.
        Function1<View, Boolean> onConfirm = view -> {
            if (adapter.getSelectedIndex() < 0) {
                SnackbarKt.showSnackbarRes$default(view, R.string.error_need_choose_one, null, 2, null);
                return false;
            }
            Integer selectedIndex = adapter.getSelectedIndex();
            D item = adapter.getItem(adapter.getSelectedIndex());
            // A null item at the selected index throws a NullPointerException instead of passing
            // null to action.
            if (item == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            action.invoke(selectedIndex, item);
            return true;
        };
        PopupDialogBuilder.setRightButton$default(builder, confirm, false, onConfirm, 2, null);
        builder.setLayoutId(R.layout.dialog_recyclerview);
        // Runs on the inflated dialog_recyclerview layout and attaches a vertical list to the
        // caller's adapter, so the selection lives in that adapter object.
        Function1<View, Unit> onCreated = view -> {
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvDialogRecyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            return Unit.INSTANCE;
        };
        builder.setContentCallback(onCreated);
        builder.build();
    }

    // 默认参数：mask 的位标记哪些参数取默认值
    public static void showRecyclerDialog$default(Context context, SingleChoiceAdapter adapter, int title,
            int cancel, int confirm, Function2 action, int mask, Object marker) {
        showRecyclerDialog(context, adapter, title,
                (mask & 4) != 0 ? com.pingplusplus.android.R.string.cancel : cancel,
                (mask & 8) != 0 ? R.string.confirm : confirm, action);
    }

    public static final void showStringArrayPicker(Context context, int title, int res,
            Function2<? super Integer, ? super String, Boolean> action) {
        Resources resources;
        String[] stringArray;
        List<String> list;
        // A missing context, missing Resources or missing array gives a null list, which is still
        // passed on to showListPicker.
        if (context != null && (resources = context.getResources()) != null
                && (stringArray = resources.getStringArray(res)) != null) {
            list = Arrays.asList(stringArray);
        } else {
            list = null;
        }
        showListPicker(context, title, list, action);
    }

    public static final <D> void showListPicker(Context context, int title, List<? extends D> list,
            Function2<? super Integer, ? super D, Boolean> action) {
        PopupDialogBuilder builder = new PopupDialogBuilder(context);
        PopupDialogBuilder.setTitle$default(builder, title, null, 2, null);
        PopupDialogBuilder.setLeftButton$default(builder, com.pingplusplus.android.R.string.cancel, true, null, 4,
                null);
        // When confirm is tapped, reads the wheel's current position and item. The action's
        // Boolean becomes the button's result, so the caller decides the outcome.
        Function1<View, Boolean> onConfirm = view -> {
            WheelView wheel = (WheelView) view.findViewById(R.id.wvProvider);
            // The selected item is cast to D without a check; it is an element of whatever list
            // was given to the wheel.
            return action.invoke(wheel.getSelectedItemPosition(), (D) wheel.getSelectedItemData());
        };
        builder.setRightButton(R.string.confirm, false, onConfirm);
        builder.setLayoutId(R.layout.item_wheel);
        // The wheel is filled only after the item_wheel layout is inflated, through this content
        // callback.
        Function1<View, Unit> onCreated = view -> {
            WheelView wheel = (WheelView) view.findViewById(R.id.wvProvider);
            wheel.setData(list);
            return Unit.INSTANCE;
        };
        builder.setContentCallback(onCreated);
        builder.build();
    }
}
