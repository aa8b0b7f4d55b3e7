/*
 * Gives Gson the Activity type for parsing in ActivityDetailFragment.
 */
package nortavel.zhihuiyou.com.zhytmc.activity

import nortavel.zhihuiyou.com.zhytmc.model.Activity
import com.google.gson.reflect.TypeToken

class ActivityTypeToken : TypeToken<Activity>()
