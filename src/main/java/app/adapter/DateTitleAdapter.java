package app.adapter;

import android.content.res.Resources;

import app.util.TimeUtils;
import nortavel.zhihuiyou.com.zhytmc.R;

import java.util.Calendar;
import java.util.Optional;

/**
 * Horizontal date strip with 30 day entries starting from now.
 */
public final class DateTitleAdapter extends EmptyViewAdapter<Long> {
	public final Calendar calendar;
	public long selectedTime;
	public DateTitleAdapter(long now) {
		super(R.layout.item_date_title, null);
		selectedTime=now;
		calendar=Calendar.getInstance();
		long base=TimeUtils.companion.nowMillis(true);
		// one entry per day, 30 days from now
		for (int i = 0; i < 30; i++) {
			// Entries are the start of today plus whole days, so a config date at the start of a
			// day matches one of them.
			addData(base+i* 86400000L);
		}
	}

	@Override
	public void convert(AppViewHolder helper, Long item) {
		// A null item shows the epoch date.
		calendar.setTimeInMillis(Optional.ofNullable(item).orElse(0L));
		Resources res =Optional.ofNullable(mContext)
				.map(it->it.getResources())
				.orElse(null);
		String[] week=Optional.ofNullable(res)
				.map(it->res.getStringArray(R.array.week))
				.orElse(null);
		// DAY_OF_WEEK runs 1 to 7 starting Sunday, so R.array.week needs seven entries in that
		// order.
		helper.setText2(R.id.tv_date_title, (week != null ? week[calendar.get(Calendar.DAY_OF_WEEK) - 1] : null)+"\n"+calendar.get(Calendar.DAY_OF_MONTH));
		// Selection needs an exact millisecond match, so selectedTime must be one of the generated
		// entries.
		helper.setSelected2(R.id.tv_date_title,Optional.ofNullable(item)
				.map(it->(selectedTime==it))
				.orElse(false));
	}

	/**
	 * Does not notify the adapter; callers must refresh the rows themselves.
	 */
	public final void setSelectedTime(long selectedTime) {
		this.selectedTime = selectedTime;
	}

}
