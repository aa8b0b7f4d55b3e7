// The view properties of layout activity_calendar that CalendarFragment reads (the old synthetic-view import).
package kotlinx.android.synthetic.main.activity_calendar

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import nortavel.zhihuiyou.com.zhytmc.R

/**
 * Each read looks the view up again in the fragment's view. requireView throws before onCreateView
 * or after onDestroyView, and !! fails if the layout lacks the id.
 */
val Fragment.rvCalendarWeek: RecyclerView get() = requireView().findViewById(R.id.rvCalendarWeek)!!
val Fragment.rvCalendarDate: RecyclerView get() = requireView().findViewById(R.id.rvCalendarDate)!!
