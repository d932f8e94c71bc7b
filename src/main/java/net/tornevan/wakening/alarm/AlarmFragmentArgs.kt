/*
 * Carries one required integer argument, position, for navigating to the alarm screen. It converts
 * that argument to and from a Bundle or a SavedStateHandle, always under the key "position".
 * Reading fails with IllegalArgumentException when the key is absent, because no default value
 * exists.
 */
package net.tornevan.wakening.alarm

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AlarmFragmentArgs(
    val position: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("position", this.position)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("position", this.position)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlarmFragmentArgs {
            // Setting the class loader first lets the bundle unparcel its contents with this
            // class's loader before any value is read.
            bundle.classLoader = AlarmFragmentArgs::class.java.classLoader
            val __position : Int
            if (bundle.containsKey("position")) {
                __position = bundle.getInt("position")
            } else {
                throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
            }
            return AlarmFragmentArgs(__position)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AlarmFragmentArgs {
            val __position : Int?
            if (savedStateHandle.contains("position")) {
                // The handle can hold an explicit null under the key, so checking for the key
                // alone is not enough; null is rejected because position is a non-null Int.
                __position = savedStateHandle["position"]
                if (__position == null) {
                    throw IllegalArgumentException("Argument \"position\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
            }
            return AlarmFragmentArgs(__position)
        }
    }
}
