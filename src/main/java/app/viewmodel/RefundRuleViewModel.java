/*
 * Looks up the refund rule for a rule key and a cabin and shows its ticket descriptions in a text
 * dialog. showRefundDetail fetches the whole rule table through a lazily built FlightRepository,
 * takes the key's list, keeps the first rule whose cabins text contains the cabin, and otherwise
 * shows the none string.
 */
package app.viewmodel;

import android.content.Context;

import app.net.DataTaskRunner;
import app.net.FlightRepository;
import app.ui.dialog.CommonDialogs;
import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.response.FlightRefundRule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KFunction;
import kotlin.text.StringsKt;

public final class RefundRuleViewModel extends AppViewModel {
    /**
     * Built on the first getRefundRepository call through the no-argument constructor and added to
     * the task list; without such a constructor the first access throws.
     */
    public final Lazy refundRepository = LazyKt.lazy(() -> {
        // Creates the repository through its no-argument constructor and registers it with this view model
        AppViewModel viewModel = RefundRuleViewModel.this;
        Iterator iterator = Reflection.getOrCreateKotlinClass(FlightRepository.class).getConstructors().iterator();
        DataTaskRunner repository = null;
        while (iterator.hasNext()) {
            KCallable constructor = (KFunction) iterator.next();
            if (constructor.getParameters().isEmpty()) {
                repository = (DataTaskRunner) constructor.call();
            }
        }
        ArrayList<DataTaskRunner> list = viewModel.getTaskList();
        if (repository == null) {
            Intrinsics.throwNpe();
        }
        list.add(repository);
        return (FlightRepository) repository;
    });

    public final FlightRepository getRefundRepository() {
        return (FlightRepository) this.refundRepository.getValue();
    }

    public final void showRefundDetail(Context context, String ruleKey, String cabin) {
        async(new Function1<Map<String, ? extends List<? extends FlightRefundRule>>, Unit>() {
            @Override
            public Unit invoke(Map<String, ? extends List<? extends FlightRefundRule>> map) {
                if (map != null) {
                    // A null ruleKey is looked up as the empty key, and a missing key yields an
                    // empty list that leads to the fallback dialog.
                    Object rules = map.get(ruleKey == null ? "" : ruleKey);
                    Iterable iterable = (List) (rules == null ? CollectionsKt.emptyList() : rules);
                    if (iterable != null) {
                        ArrayList matched = new ArrayList<>();
                        for (Object element : iterable) {
                            String cabins = ((FlightRefundRule) element).cabins;
                            Intrinsics.checkExpressionValueIsNotNull(cabins, "it.cabins");
                            // A null cabin becomes the empty string, which every cabins text
                            // contains, so the list's first rule is chosen; otherwise the match is
                            // by substring, so cabins "Y,B" matches cabin "B".
                            String wanted = cabin;
                            if (wanted == null) {
                                wanted = "";
                            }
                            if (StringsKt.contains(cabins, wanted, false)) {
                                matched.add(element);
                            }
                        }
                        FlightRefundRule rule = (FlightRefundRule) CollectionsKt.firstOrNull(matched);
                        if (rule != null) {
                            CommonDialogs.showText(context, R.string.refund_detail, rule.getTicketDescriptions());
                            return Unit.INSTANCE;
                        }
                    }
                }
                // Reached when the map is null, the key has no rules or no rule matches; a null
                // context gives the dialog null text.
                CommonDialogs.showText(context, R.string.refund_detail,
                        context != null ? context.getString(R.string.none) : null);
                return Unit.INSTANCE;
            }
        }, () -> getRefundRepository().execute(RefundRuleQuery.INSTANCE), null);
    }
}
