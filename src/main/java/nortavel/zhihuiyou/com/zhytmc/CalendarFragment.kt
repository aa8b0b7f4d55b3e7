/*
 * Shows a date picker: a weekday header above a vertical list of months, where each month is a
 * title row followed by a seven-column day grid. start packs the options into navigation
 * arguments, and onPrepare reads them back to build the adapters. MonthAdapter owns the set of
 * selected day millis. Each DayAdapter it creates reads that set through rvCalendarDate.adapter,
 * so earlier picks stay marked when a month is rebound. When the set's size equals limit, the set
 * goes to the activity-scoped TravelDateViewModel with target and flag, and the fragment pops
 * itself.
 */
package nortavel.zhihuiyou.com.zhytmc

import android.graphics.Typeface
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AppViewHolder
import app.adapter.EmptyViewAdapter
import app.auth.CalendarResetUtils
import app.auth.NextMonthUtils
import app.util.TimeUtils
import app.view.PageHost
import app.viewmodel.TravelDateViewModel
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment
import nortavel.zhihuiyou.com.zhytmc.config.CalendarItem
import kotlinx.android.synthetic.main.activity_calendar.*
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashSet

// 日历选择
class CalendarFragment : AppFragment() {

    companion object {

        /**
         * Does nothing when context is null. A null initValue is stored as 0L, and flag plus the
         * caller's class name are carried through so that selectDates gets them back unchanged.
         */
        fun start(
            context: AppFragment?,
            initValue: Long? = null,
            flag: String,
            duration: Long = NextMonthUtils.getOneMonthLaterMillis(),
            after: Long = TimeUtils.companion.nowMillis(true),
            limit: Int = 1,
        ) {

            if (context != null) {
                context.navigation(R.id.calendarFragment, { args, _ ->
                    args.putInt("limit", limit)
                    args.putLong("duration", duration)
                    args.putLong("init_value", initValue ?: 0L)
                    args.putLong("after", after)
                    args.putString("target", context::class.simpleName)
                    args.putString("flag", flag)
                }, null, null)
            }
        }
    }

    private val layoutId = R.layout.activity_calendar

    override fun getLayoutRes(): Int {
        return layoutId
    }

    // Shared with the hosting activity so the selection reaches the calling screen
    val viewModel: TravelDateViewModel by lazy {
        val fragment: AppFragment = this
        // Scoping to mainActivity instead of this fragment keeps the same instance after this
        // fragment pops; the !! throws if this is first read while detached.
        val provider = ViewModelProvider(fragment.mainActivity!!)
        val model = provider.get(TravelDateViewModel::class.java)
        model.bind(fragment)
        model
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        setTitle(R.string.title_alert_date)

        // duration is compared against absolute calendar millis in MonthAdapter, so it acts as an
        // end timestamp, not a length.
        val duration: Long = requireArguments().getLong("duration", NextMonthUtils.getOneMonthLaterMillis())
        val limit = requireArguments().getInt("limit", 1)
        val init = requireArguments().getLong("init_value", 0L)

        rvCalendarWeek.layoutManager = GridLayoutManager(context, 7)
        rvCalendarWeek.adapter = WeekAdapter()
        rvCalendarDate.layoutManager = LinearLayoutManager(context)
        rvCalendarDate.adapter = MonthAdapter(duration, limit, init)
    }

    inner class WeekAdapter() :
        EmptyViewAdapter<String>(R.layout.item_calendar, null) {
        init {
            // The first name must be Sunday, because DayAdapter fixes Sunday as column 0 and
            // offsets days by DAY_OF_WEEK - 1.
            addItems(resources.getStringArray(R.array.week).toList(), true)
        }

        override fun convert(helper: AppViewHolder, item: String?) {
            val textView = helper.findView<TextView>(R.id.tv_item_calendar_date)
            textView?.text = item
            textView?.typeface = Typeface.DEFAULT
            // context!! throws if a header cell binds after the fragment has detached.
            textView?.setTextColor(ContextCompat.getColor(this@CalendarFragment.context!!, R.color.textColorPrimary))
        }

    }

    /**
     * Holds the month list and the shared selection; limit is the number of picks that completes
     * the dialog.
     */
    inner class MonthAdapter(duration: Long, val limit: Int, private val initValue: Long) :
        RecyclerView.Adapter<AppViewHolder>() {
        // Each month is stored twice: even positions show the title, odd positions the day grid
        private val dates = ArrayList<Long>()
        private val monthFormat = SimpleDateFormat("yyyy-MM")
        val selectedDates = HashSet<Long>()

        /**
         * Starting at the current month's start, a month is added while its start is before
         * duration; if duration is in mid-May and now is mid-March, the list holds March, April
         * and May as six rows, and a duration before this month gives an empty list.
         */
        init {
            val calendar = Calendar.getInstance()
            CalendarResetUtils.resetToMonthStart(calendar)
            while (calendar.timeInMillis < duration) {
                dates += calendar.timeInMillis
                dates += calendar.timeInMillis
                calendar.add(Calendar.MONTH, 1)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
            // viewType is itself a layout resource id from getItemViewType, so it can be inflated
            // directly.
            val view = layoutInflater.inflate(viewType, parent, false)
            return AppViewHolder(view)
        }

        override fun getItemCount(): Int {
            return dates.size
        }

        override fun getItemViewType(position: Int): Int {
            return if (position % 2 == 0) {
                R.layout.item_calendar_titlle
            } else {
                R.layout.recycleview
            }
        }

        override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
            if (position % 2 == 0) {
                holder.setText(R.id.tv_calendar_title, monthFormat.format(dates[position]))
            } else {
                val date = dates[position]
                val rv = holder.findView<RecyclerView>(R.id.rv_content)
                // A new grid adapter is built on every bind; each month's selected flags come
                // from initValue and from selectedDates.
                rv.layoutManager = GridLayoutManager(context, 7)
                val adapter = DayAdapter(date, initValue).apply {
                    setOnItemClickListener { adapter, view, position ->
                        val calendarItem = getItem(position)
                        // Leading blank cells and days before "after" are built with enable false,
                        // so clicks on them do nothing.
                        if (calendarItem?.enable == false) {
                            return@setOnItemClickListener
                        }

                        if (calendarItem != null) {
                            calendarItem.selected = !calendarItem.selected
                        }

                        // Deselecting removes the day's millis, so the set only holds currently
                        // selected days.
                        if (calendarItem?.selected == true) {
                            selectedDates.add(calendarItem.date)
                        } else {
                            selectedDates.remove(calendarItem?.date)
                        }

                        // Only the clicked cell is redrawn; other months refresh their flags when
                        // rebound.
                        notifyItemChanged(position)

                        // The check runs after every toggle, so with limit 1 the first valid click
                        // posts the result and closes the picker.
                        if (limit == selectedDates.size) {
                            viewModel.selectDates(
                                requireArguments().getString("target", ""),
                                requireArguments().getString("flag", ""),
                                selectedDates
                            )

                            // Pops this fragment after the result has been posted.
                            PageHost.PageHostKt.`navigationPop$default`(this@CalendarFragment, 0, false, 3, null)
                        }
                    }
                }
                rv.adapter = adapter
            }
        }
    }

    inner class DayAdapter(millis: Long, initValue: Long) :
        EmptyViewAdapter<CalendarItem>(R.layout.item_calendar, null) {
        val dayFormat = SimpleDateFormat("d")

        init {
            val calendar = Calendar.getInstance()
            // Missing "after" defaults to 0L, which enables every day.
            val after = requireArguments().getLong("after", 0L)
            calendar.firstDayOfWeek = Calendar.SUNDAY
            calendar.timeInMillis = millis
            // firstWeek is the count of blank cells before day 1: a month starting on Wednesday
            // has DAY_OF_WEEK 4, giving 3 blanks.
            val firstWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1
            // Stepping to the next month and back one day lands on the last day, whose DATE is the
            // month length; a 30-day month starting on Wednesday gives count = 30 + 3 = 33 cells.
            calendar.add(Calendar.MONTH, 1)
            calendar.add(Calendar.DATE, -1)
            val count = calendar.get(Calendar.DATE) + firstWeek
            // Returns calendar to the month start so the loop walks forward from day 1.
            CalendarResetUtils.resetToMonthStart(calendar)
            for (i in 0 until count) {
                when {
                    i < firstWeek -> {
                        // Placeholder cells use date -1, which convert renders as blank text.
                        addData(CalendarItem(-1, false, false))
                    }
                    else -> {
                        // A day is enabled only when it is at or after the "after" time, and
                        // starts selected when its millis match the initial value exactly or it
                        // is already in the month adapter's selected set.
                        val chosen = (rvCalendarDate.adapter as? MonthAdapter)?.selectedDates?.contains(calendar.timeInMillis) == true
                        // Selection needs exact millis equality, so initValue only matches if it
                        // is the same instant the loop produces for that day.
                        addData(CalendarItem(calendar.timeInMillis, after <= calendar.timeInMillis, initValue == calendar.timeInMillis || chosen))
                        calendar.add(Calendar.DATE, 1)
                    }
                }
            }
        }

        override fun convert(helper: AppViewHolder, item: CalendarItem?) {
            val tvContent = helper.findView<TextView>(R.id.tv_item_calendar_date)
            tvContent.text = if (item?.date == -1L) {
                ""
            } else {
                // Pattern "d" prints the day of month without a leading zero.
                dayFormat.format(item?.date)
            }
            // These flags drive the view's enabled and selected drawable states; a null item shows
            // as disabled and unselected.
            tvContent.isEnabled = item?.enable ?: false
            tvContent.isSelected = item?.selected ?: false
        }
    }

}
