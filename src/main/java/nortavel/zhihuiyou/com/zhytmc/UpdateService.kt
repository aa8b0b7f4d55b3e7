/*
 * Checks for an app update on a worker thread and reports the result as a broadcast. Each intent
 * triggers a blocking checkUpdate call. When the Android entry is missing or says an update is
 * needed, it broadcasts the action string with three extras: whether the prompt may be dismissed,
 * the download address and the message texts.
 */
package nortavel.zhihuiyou.com.zhytmc

import android.app.IntentService
import android.content.Intent
import nortavel.zhihuiyou.com.zhytmc.model.VersionData
import app.core.shared.base.api.UpdateApi
import app.core.shared.base.net.ServiceHolder
import retrofit2.Response

class UpdateService : IntentService("Update") {
    companion object {
        /**
         * Receivers must listen for this exact string to get the update broadcast.
         */
        val action: String
            get() = "$ACTION_UPDATE"
        private const val ACTION_UPDATE = "nortavel.zhihuiyou.com.zhytmc_ACTION_UPDATE"
    }

    private val serviceHolder = ServiceHolder()

    override fun onHandleIntent(intent: Intent?) {
        try {
            // execute() blocks, which is acceptable because onHandleIntent runs off the main
            // thread.
            val response: Response<VersionData> =
                (serviceHolder.getService() as UpdateApi)
                    .checkUpdate()
                    .execute()
            if (response.isSuccessful) {
                // A successful reply with no body ends the check quietly.
                val data = response.body() ?: return
                val version = data.android
                if (version == null || version.needsUpdate(this)) {
                    // Update is forced when flagged or when the installed version is below the lowest supported one
                    val compulsory = version?.isCompel ?: false
                            || (version?.lowestcode ?: 0L) > (version?.getLocalVersionCode(this) ?: 0L)
                    // If lowestcode is 5 and the local code is 3, compulsory is true and
                    // cancelable is false. A null version gives 0 > 0, so cancelable stays true
                    // and the address and msgs extras are null.
                    val sIntent = Intent(action).apply {
                        putExtra("cancelable", !compulsory)
                        putExtra("address", version?.address)
                        putExtra("msgs", version?.massagelist?.map { msg-> msg.content }?.toTypedArray())
                    }
                    sendBroadcast(sIntent)
                }
            }
        } catch (e: Exception) {
            // Network or parsing failures are only logged, and nothing is broadcast.
            e.printStackTrace()
        }
    }
}
