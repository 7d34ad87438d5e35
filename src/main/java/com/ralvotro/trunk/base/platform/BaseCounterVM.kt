/*
 * Runs one countdown at a time and publishes its progress as LiveData for the UI. Either start
 * method cancels any running countdown and builds a CountDownTimer that ticks every second. Each
 * tick writes the remaining whole seconds to timeSec and a clock-style string to timeMin, and when
 * the countdown finishes, timeFinished is set to true. onCleared cancels both the countdown and
 * the Timer, so they stop with the ViewModel.
 */
package com.ralvotro.trunk.base.platform

import android.os.CountDownTimer
import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Timer

//倒计时 --> 秒 -> 分

private val ONE_SECOND: Long = 1000
/**
 * Milliseconds per minute, multiplied by the minute count. For example, 2 minutes gives a 120000
 * ms countdown.
 */
private val COUNTDOWN_TIME: Long = 60000
open class BaseCounterVM:ViewModel() {

   private var countDownTimer:CountDownTimer? = null
    private val _timeSec = MutableLiveData<String>()
    val timeSec:MutableLiveData<String> get() = _timeSec
    private val _timeMin = MutableLiveData<String>()
    val timeMin:MutableLiveData<String> get() = _timeMin
    private val _timeFinished = MutableLiveData<Boolean>()
    var timeFinished:LiveData<Boolean> = _timeFinished
    var timer =
        Timer().apply {
        }

    fun startTimeWithMinute(min:Int){
        _timeFinished.value = false
        // A countdown still running is cancelled, so only the new one ticks and finishes.
        countDownTimer?.cancel()
        countDownTimer =
            object : CountDownTimer(min * COUNTDOWN_TIME,
                ONE_SECOND
            ){
            //完成计时
            override fun onFinish() {
               // timeFinished is set to true here and when a countdown by seconds ends, and back to
               // false when a countdown by minutes starts.
               _timeFinished.value = true
            }

            override fun onTick(millisUntilFinished: Long) {
                // At 65500 ms left, integer division gives 65, so timeSec becomes "65" and timeMin
                // becomes "01:05".
                _timeSec.value = (millisUntilFinished/ ONE_SECOND).toString()
                _timeMin.value =  DateUtils.formatElapsedTime(millisUntilFinished / ONE_SECOND)
            }
        }
        countDownTimer?.start()
    }

    fun startTimeWithSecond(sec:Long){
        countDownTimer?.cancel()
        countDownTimer =
            object : CountDownTimer(sec * ONE_SECOND,
                ONE_SECOND
            ){
                //完成计时
                override fun onFinish() {
                    _timeFinished.value = true
                }

                override fun onTick(millisUntilFinished: Long) {
                    _timeSec.value = (millisUntilFinished/ ONE_SECOND).toString()
                    _timeMin.value =  DateUtils.formatElapsedTime(millisUntilFinished / ONE_SECOND)
                }
            }
        countDownTimer?.start()
    }

    override fun onCleared() {
        super.onCleared()
        countDownTimer?.cancel()
        timer.cancel()
    }



}
