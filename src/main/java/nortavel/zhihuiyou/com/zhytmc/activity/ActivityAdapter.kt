/*
 * Binds each Activity to an item_activity card, with activityName as its title, iconUrl as its
 * image, and a click that calls onOpen with that item.
 */
package nortavel.zhihuiyou.com.zhytmc.activity

import app.adapter.AppViewHolder
import app.adapter.EmptyViewAdapter
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.model.Activity

/**
 * Activity cards: the activity's picture with its name; a tap hands the activity to onOpen.
 */
class ActivityAdapter(private val onOpen: (Activity) -> Unit) : EmptyViewAdapter<Activity>(R.layout.item_activity, null) {
    override fun convert(helper: AppViewHolder, item: Activity?) {
        if (item == null) return
        helper.setText2(R.id.tv_activity_title, item.activityName)
        helper.setImageUrl(R.id.iv_activity_img, item.iconUrl)
        // The listener is set again on every bind, so a recycled card opens the activity it now
        // shows.
        helper.itemView.setOnClickListener { onOpen(item) }
    }
}
