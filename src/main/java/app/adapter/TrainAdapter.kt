/*
 * Binds each Train to an item_train row. convert writes the times, train number, duration,
 * stations and a price with an enlarged currency prefix. It then rebuilds the ticket container by
 * calling addSeatView once per seat category, in a fixed order. addSeatView inflates one part_seat
 * TextView for each non-null Seat and colours the count part of its label by availability.
 */
package app.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.NumberFormatKt
import app.util.appendRelativeSize
import app.util.joinWithColon
import app.util.newSpannable
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.model.response.Seat
import nortavel.zhihuiyou.com.zhytmc.model.response.Ticket
import nortavel.zhihuiyou.com.zhytmc.model.response.Train

class TrainAdapter : EmptyViewAdapter<Train>(R.layout.item_train, null) {
    /**
     * Created lazily on the first seat view, then reused for every later row this adapter binds.
     */
    private var inflater: LayoutInflater? = null

    private fun addSeatView(ll: LinearLayout, s: Seat?) {
        val context = ll.context
        if (null == s) return
        if (null == inflater) {
            inflater = LayoutInflater.from(context)
        }

        // The accent colour is used only when seats remain (seatCount above 0). A count of zero or
        // less shows in gray.
        val color = ContextCompat.getColor(context,
                if (s.seatCount > 0) R.color.colorAccent
                else R.color.main_gray_text)
        val seatCount = s.describeSeatCount(context)
        val text = joinWithColon(s.seatName, context, seatCount)

        val sp = SpannableString(text)
        val span = ForegroundColorSpan(color)
        // The colour starts at the first occurrence of the count text in the joined label and runs
        // to the label's end, so the seat name before it keeps its normal colour.
        sp.setSpan(span, text.indexOf(seatCount), text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val tv = inflater?.inflate(R.layout.part_seat, ll, false) as TextView
        tv.text = sp
        ll.addView(tv)
    }

    override fun convert(helper: AppViewHolder, item: Train?) {
        helper.setText2(R.id.tv_item_train_depart, item?.fromTime)
        helper.setText2(R.id.tv_item_train_arrive, item?.toTime)
        helper.setText2(R.id.tv_item_train_no, item?.trainNo)
        helper.setText2(R.id.tv_item_train_duration, item?.getDurationText(mContext))
        helper.setText2(R.id.tv_item_train_station_depart, item?.fromStation)
        helper.setText2(R.id.tv_item_train_station_arrive, item?.toStation)

        val price = newSpannable("")
        // lowPrice is formatted only when the train and its price are present; otherwise an empty
        // string is passed as the amount.
        price.appendRelativeSize(R.string.rmb_prev, 1.5f,
                item?.lowPrice?.let { NumberFormatKt.formatDecimal(it, false) } ?: "")
        helper.setText2(R.id.tv_item_train_price, price)

        val s: Ticket? = item?.tickets
        val mContainer: LinearLayout = helper.findView(R.id.ll_item_train_tickets)
        // Rows are reused, so old seat views must be cleared first. Without this, a rebound row
        // would keep the previous train's seats and add more after them.
        mContainer.removeAllViews()
        // Null tickets or a null category add nothing, so the container shows only the categories
        // present, in this order.
        addSeatView(mContainer, s?.firstseat)
        addSeatView(mContainer, s?.secondseat)
        addSeatView(mContainer, s?.businessseat)
        addSeatView(mContainer, s?.hardseat)
        addSeatView(mContainer, s?.noseat)
        addSeatView(mContainer, s?.hardsleeperup)
        addSeatView(mContainer, s?.hardsleepermid)
        addSeatView(mContainer, s?.hardsleeperdown)
        addSeatView(mContainer, s?.softseat)
        addSeatView(mContainer, s?.softsleeperup)
        addSeatView(mContainer, s?.softsleeperdown)

    }
}
