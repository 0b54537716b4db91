/*
 * Runs a countdown with a one-second interval that rewrites the given TextView with
 * DateUtils.formatCountdown of the remaining milliseconds on each tick; HomeFragment creates,
 * starts and cancels it through its countDownTimer field.
 */
package com.example.droidplugindemo.page.main.fragment.home

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.widget.TextView
import com.example.droidplugindemo.utils.DateUtils

class CountdownTimer(millisInFuture: Long, private val textView: TextView,private val fragment:HomeFragment) :
    CountDownTimer(millisInFuture, 1000) {

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        // 格式化倒计时
        textView.text = DateUtils.formatCountdown(millisUntilFinished)
        if (millisUntilFinished == 0L){
            fragment.countDownTimer!!.onFinish()
        }
    }

    override fun onFinish() {
    }
}
