package net.tornevan.wakening.binding

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.google.android.material.button.MaterialButton

/** Two-way binding of a checkable MaterialButton's checked state. */
object MaterialButtonBindingAdapter {
    @BindingAdapter("android:checked")
    @JvmStatic
    fun setChecked(button: MaterialButton, checked: Boolean) {
        // Setting only on a real change keeps the listener from looping back through the binding.
        if (button.isChecked != checked) {
            button.isChecked = checked
        }
    }

    @InverseBindingAdapter(attribute = "android:checked")
    @JvmStatic
    fun isChecked(button: MaterialButton): Boolean {
        return button.isChecked
    }

    @BindingAdapter("android:checkedAttrChanged")
    @JvmStatic
    fun setListeners(button: MaterialButton, attrChange: InverseBindingListener) {
        button.addOnCheckedChangeListener { _, _ -> attrChange.onChange() }
    }
}
