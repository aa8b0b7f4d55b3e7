/*
 * Invokes the second value of the held pair on click, skipping it when the pair or its callback is
 * null; the clicked view is not used.
 */
package app.adapter;

import android.view.View;

import java.util.Optional;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OperatorClickListener implements View.OnClickListener {
    public final Pair<Integer, ? extends Function0<Unit>> pair;

    public  OperatorClickListener(Pair<Integer, ? extends Function0<Unit>> pair) {
        this.pair = pair;
    }

    @Override
    public final void onClick(View v) {
        Optional.ofNullable(pair).map(it->it.getSecond()).ifPresent(it->it.invoke());
    }
}
