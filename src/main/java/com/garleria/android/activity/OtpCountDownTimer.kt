/*
 * Counts down 60 seconds in one-second ticks, showing whole seconds left (59400 ms shows 59), then
 * enables resendOtp and clears the count.
 */
package com.garleria.android.activity

import android.os.CountDownTimer
import android.widget.TextView

class OtpCountDownTimer(
    private val countDown: TextView,
    private val resendOtp: TextView
) : CountDownTimer(60000L, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        countDown.text = "" + millisUntilFinished / 1000
    }

    override fun onFinish() {
        resendOtp.isEnabled = true
        countDown.text = ""
    }
}
