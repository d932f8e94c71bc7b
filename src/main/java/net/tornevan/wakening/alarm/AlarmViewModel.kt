/*
 * Holds an editable copy of one alarm's settings for a screen. At construction it fetches the
 * alarm at the given position from the app singleton and seeds one LiveData per field with that
 * alarm's current value. The UI observes and writes these LiveData, and updateAlarm copies every
 * value back into the held alarm object. saveAlarm then passes that object to the app under the
 * same position. Call updateAlarm before saveAlarm, since saveAlarm sends the alarm exactly as it
 * stands.
 */
package net.tornevan.wakening.alarm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.tornevan.wakening.AlarmItem
import net.tornevan.wakening.Time
import net.tornevan.wakening.WakApp

class AlarmViewModel(private val position: Int) : ViewModel(){
    /**
     * Kotlin runs property initializers top to bottom, so this lookup must stay above the LiveData
     * fields, which all read their initial values from alarm.
     */
    var alarm: AlarmItem = WakApp.getInstance().getAlarm(position)
    val alarmTime = MutableLiveData<Time>(alarm.time)
    val mon = MutableLiveData<Boolean>(alarm.weekDays.mon)
    val tue = MutableLiveData<Boolean>(alarm.weekDays.tue)
    val wed = MutableLiveData<Boolean>(alarm.weekDays.wed)
    val thu = MutableLiveData<Boolean>(alarm.weekDays.thu)
    val fri = MutableLiveData<Boolean>(alarm.weekDays.fri)
    val sat = MutableLiveData<Boolean>(alarm.weekDays.sat)
    val sun = MutableLiveData<Boolean>(alarm.weekDays.sun)
    val name = MutableLiveData<String>(alarm.wakeSettings.name)
    val transitionTime = MutableLiveData<Float>(alarm.wakeSettings.transitionTime)
    val repeatMode = MutableLiveData<Int>(alarm.wakeSettings.repeatMode)
    val soundTheme = MutableLiveData<Int>(alarm.wakeSettings.soundTheme)
    val wakeSound = MutableLiveData<String>(alarm.wakeSettings.wakeSound)
    val alarmSound = MutableLiveData<String>(alarm.wakeSettings.alarmSound)
    val volume = MutableLiveData<Float>(alarm.wakeSettings.volume)
    val vibrate = MutableLiveData<Boolean>(alarm.wakeSettings.vibrate)
    val brightness = MutableLiveData<Float>(alarm.wakeSettings.brightness)
    val color = MutableLiveData<Int>(alarm.wakeSettings.color)
    val snoozeTime = MutableLiveData<Float>(alarm.wakeSettings.snoozeTime)
    val snoozeMode = MutableLiveData<Int>(alarm.wakeSettings.snoozeMode)
    val snoozeLight = MutableLiveData<Boolean>(alarm.wakeSettings.snoozeLight)
    val snoozeButtonType = MutableLiveData<Int>(alarm.wakeSettings.snoozeButtonType)
    val stopButtonType = MutableLiveData<Int>(alarm.wakeSettings.stopButtonType)
    val volumeUpAction = MutableLiveData<Int>(alarm.wakeSettings.volumeUpAction)
    val volumeDownAction = MutableLiveData<Int>(alarm.wakeSettings.volumeDownAction)
    val onStopAction = MutableLiveData<Int>(alarm.wakeSettings.onStopAction)

    /**
     * Writes each LiveData value into the existing alarm object in place; nothing is passed to the
     * app here. The !! on each value throws NullPointerException if any field has been set to
     * null, for example if a bound view writes null into name.
     */
    fun updateAlarm(){
        alarm.time = alarmTime.value!!
        alarm.weekDays.mon = mon.value!!
        alarm.weekDays.tue = tue.value!!
        alarm.weekDays.wed = wed.value!!
        alarm.weekDays.thu = thu.value!!
        alarm.weekDays.fri = fri.value!!
        alarm.weekDays.sat = sat.value!!
        alarm.weekDays.sun = sun.value!!
        alarm.wakeSettings.name = name.value!!
        alarm.wakeSettings.transitionTime = transitionTime.value!!
        alarm.wakeSettings.repeatMode = repeatMode.value!!
        alarm.wakeSettings.soundTheme = soundTheme.value!!
        alarm.wakeSettings.wakeSound = wakeSound.value!!
        alarm.wakeSettings.alarmSound = alarmSound.value!!
        alarm.wakeSettings.volume = volume.value!!
        alarm.wakeSettings.vibrate = vibrate.value!!
        alarm.wakeSettings.brightness = brightness.value!!
        alarm.wakeSettings.color = color.value!!
        alarm.wakeSettings.snoozeTime = snoozeTime.value!!
        alarm.wakeSettings.snoozeMode = snoozeMode.value!!
        alarm.wakeSettings.snoozeLight = snoozeLight.value!!
        alarm.wakeSettings.snoozeButtonType = snoozeButtonType.value!!
        alarm.wakeSettings.stopButtonType = stopButtonType.value!!
        alarm.wakeSettings.volumeUpAction = volumeUpAction.value!!
        alarm.wakeSettings.volumeDownAction = volumeDownAction.value!!
        alarm.wakeSettings.onStopAction = onStopAction.value!!
    }

    /**
     * Edits that are still only in the LiveData fields are not included unless updateAlarm ran
     * first.
     */
    fun saveAlarm(){
        WakApp.getInstance().updateAlarm(position, alarm)
    }

    /**
     * LiveData.setValue must be called on the main thread, and it notifies observers of alarmTime
     * at once. alarm.time itself changes only when updateAlarm runs.
     */
    fun updateTime(newTime: Time){
        alarmTime.value = newTime
    }

}
