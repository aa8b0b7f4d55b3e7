/*
 * Sends and checks SMS codes through one lazily built SmsCodeRepository. bindViews wires the code
 * button: it checks the phone, disables the button and calls requestCode. On success a 60-second
 * CountDownTimer relabels the button each second and restores it at the end. submitRegister checks
 * phone and code, calls checkCode and publishes the answer to verifySuccess. The timer is the only
 * state kept between calls, and resetModule clears it.
 */
package app.viewmodel

import android.os.CountDownTimer
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.net.SmsCodeRepository
import app.util.isValidPhone
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor

/**
 * Base of the screens that ask for an SMS code and check it: the code button sends a code to the
 * phone and then counts down before it can send another.
 */
open class SmsCodeViewModel : AppViewModel() {
    val smsCodeRepository by lazy { SmsCodeRepository().apply { taskList.add(this) } }
    private var countDown: CountDownTimer? = null
    /** Takes the server's answer once a code passed checkCode; the form then submits. */
    val verifySuccess = MutableLiveData<Any?>()

    /**
     * A null phone is sent as an empty mobile rather than failing here.
     */
    open fun requestCode(phone: String?): DataContainor<Any> =
        smsCodeRepository.execute { requestSmsCode(buildParams(phone ?: "")) }

    open fun checkCode(mobile: String, code: String): DataContainor<Any> =
        smsCodeRepository.execute { useSmsCode(buildParams(mobile, code)) }

    /**
     * The code key is present only when a code is given: buildParams("m") gives {mobile=m}, and
     * buildParams("m", "1") also adds code=1.
     */
    fun buildParams(mobile: String, code: String? = null): Map<String, String> =
        hashMapOf("mobile" to mobile).apply { if (code != null) put("code", code) }

    /** Checks the typed code for the phone; a code the server refuses shows its message. */
    fun submitRegister(mobile: String?, code: String?) {
        withCheck({
            when {
                !isValidPhone(mobile) -> R.string.phone_illegal
                code.isNullOrBlank() -> R.string.hint_input_sms
                else -> null
            }
        }, {
            // A null answer is replaced by Unit, so observers always receive a value. code!! holds
            // because isNullOrBlank failed, while mobile!! rests on isValidPhone having passed.
            asyncSnackbar({ verifySuccess.value = it ?: Unit }, { checkCode(mobile!!, code!!) })
        })
    }

    /** Stops a running count-down, so a new host starts with the code button free. */
    fun resetModule() {
        countDown?.cancel()
        countDown = null
    }

    /** In SMS mode the code button sends a code to the phone typed in etPhone. */
    fun bindViews(fragment: AppFragment, etPhone: EditText, tvCode: TextView, isSms: Boolean = true) {
        // A timer from an earlier binding is cancelled first, or it would keep writing into the
        // old view. The button is then enabled, whatever state it was left in.
        resetModule()
        tvCode.isEnabled = true
        // When isSms is false the button stays enabled but gets no listener.
        if (!isSms) return
        // The label is read before any count-down text is written, so onFinish can restore it.
        val label = tvCode.text
        tvCode.setOnClickListener {
            val phone = etPhone.text?.toString()
            withCheck({ if (isValidPhone(phone)) null else R.string.phone_illegal }, {
                // The button is disabled before the request, so a second tap cannot send another
                // code while the first is pending.
                tvCode.isEnabled = false
                // The third lambda handles a failed request: it re-enables the button and shows
                // the server message next to it.
                async<Any>({ startCountDown(tvCode, label) }, { requestCode(phone) }) {
                    tvCode.isEnabled = true
                    appInterface.snackBar(it.msg, tvCode)
                    true
                }
            }, tvCode)
        }
    }

    private fun startCountDown(tvCode: TextView, label: CharSequence) {
        countDown = object : CountDownTimer(60_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                // The remaining time is divided as an integer, so 59 999 ms shows as 59.
                tvCode.text = tvCode.context.getString(R.string.format_sms_count_down, millisUntilFinished / 1000)
            }

            override fun onFinish() {
                tvCode.text = label
                tvCode.isEnabled = true
            }
        }.start()
    }
}
