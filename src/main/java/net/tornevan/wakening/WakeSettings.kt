/*
 * Bundles the wake options as a mutable data class whose properties all have defaults, so a bare
 * WakeSettings() is usable.
 */
package net.tornevan.wakening

import android.graphics.Color
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the primary-constructor properties, so each one
 * listed is carried through a Parcel; color defaults to opaque white.
 */
@Suppress("MemberVisibilityCanBePrivate")
@Parcelize
data class WakeSettings(
    var transitionTime: Float = 20F,
    var name: String = "",
    var repeatMode: Int = 0,
    var soundTheme: Int = 1,
    var wakeSound: String = "",
    var alarmSound: String = "",
    var volume: Float = 5F,
    var vibrate: Boolean = false,
    var brightness: Float = 1F,
    var color: Int = Color.rgb(255, 255, 255),
    var snoozeTime: Float = 5F,
    var snoozeMode: Int = 0,
    var snoozeLight: Boolean = false,
    var snoozeButtonType: Int = 1,
    var stopButtonType: Int = 1,
    var volumeUpAction: Int = 0,
    var volumeDownAction: Int = 0,
    var onStopAction: Int = 0
) : Parcelable
