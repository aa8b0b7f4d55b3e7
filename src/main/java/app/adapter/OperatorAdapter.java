/*
 * Lists operator entries, each given as a pair of a string resource id and a callback. The
 * constructor turns the varargs into the adapter's data, so rows keep the argument order. Each
 * bind sets the text from the pair's first value and attaches an OperatorClickListener to the text
 * view, which invokes the second value.
 */
package app.adapter;

import android.widget.TextView;

import nortavel.zhihuiyou.com.zhytmc.R;

import java.util.Optional;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

public final class OperatorAdapter extends EmptyViewAdapter<Pair<Integer,? extends Function0<Unit>>> {
    public OperatorAdapter(Pair<Integer, ? extends Function0<Unit>>... list) {
        super(R.layout.item_operator, null);
        setNewData(ArraysKt.toList(list));
    }

    @Override
    public void convert(AppViewHolder helper, Pair<Integer, ? extends Function0<Unit>> item) {
        TextView textView=helper.findView(R.id.tvOperator);
        textView.setText(Optional.ofNullable(item)
            .map(it->it.getFirst())
            .orElse(0));
        // The listener is set on the text view rather than on itemView.
        textView.setOnClickListener(new OperatorClickListener(item));
    }
}
