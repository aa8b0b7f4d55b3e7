package app.viewmodel;

import android.content.Context;

import app.net.FlightRepository;
import app.pay.dialog.DialogsKt;
import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.response.FlightRefundRule;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Loads flight refund rules and shows the rule text that matches a rule key and cabin in a detail
 * dialog.
 */
public final class RefundRuleViewModel extends AppViewModel {
    public final Lazy refundRepository = LazyKt.lazy(() -> {
        // Creates the repository and registers it with this view model, so cancelAll cancels its calls
        FlightRepository repository = new FlightRepository();
        RefundRuleViewModel.this.getTaskList().add(repository);
        return repository;
    });

    public final FlightRepository getRefundRepository() {
        return (FlightRepository) this.refundRepository.getValue();
    }

    /**
     * A null ruleKey looks up the "" key and a null cabin matches every rule, so the first rule
     * under the key is shown.
     */
    public final void showRefundDetail(Context context, String ruleKey, String cabin) {
        this.async(new Function1<Map<String, List<FlightRefundRule>>, Unit>() {
            @Override
            public Unit invoke(Map<String, List<FlightRefundRule>> map) {
                if (map != null) {
                    Object rules = map.get(ruleKey == null ? "" : ruleKey);
                    Iterable iterable = (List) (rules == null ? CollectionsKt.emptyList() : rules);
                    if (iterable != null) {
                        ArrayList matched = new ArrayList<>();
                        for (Object element : iterable) {
                            String cabins = ((FlightRefundRule) element).cabins;
                            Intrinsics.checkExpressionValueIsNotNull(cabins, "it.cabins");
                            String wanted = cabin;
                            if (wanted == null) {
                                wanted = "";
                            }
                            // Matching is a substring test on the rule's cabins text, so cabin "Y"
                            // also matches "YB".
                            if (StringsKt.contains(cabins, wanted, false)) {
                                matched.add(element);
                            }
                        }
                        // Only the first matching rule is shown; with none, or no map, the dialog
                        // shows the none text.
                        FlightRefundRule rule = (FlightRefundRule) CollectionsKt.firstOrNull(matched);
                        if (rule != null) {
                            DialogsKt.showDialog(context, rule.getTicketDescriptions(), R.string.refund_detail, null,
                                    R.string.confirm, null);
                            return Unit.INSTANCE;
                        }
                    }
                }
                DialogsKt.showDialog(context, context != null ? context.getString(R.string.none) : null,
                        R.string.refund_detail, null, R.string.confirm, null);
                return Unit.INSTANCE;
            }
        }, () -> getRefundRepository().execute(RefundRuleQuery.INSTANCE), null);
    }
}
