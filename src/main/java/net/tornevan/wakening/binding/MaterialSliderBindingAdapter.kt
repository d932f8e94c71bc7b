/*
 * Two-way data binding for a Material Slider's android:value, where any slider change tells the
 * binding to read the value back through getSliderValue.
 */
package net.tornevan.wakening.binding

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.google.android.material.slider.Slider

@InverseBindingAdapter(attribute = "android:value")
fun getSliderValue(slider: Slider): Float {
    return slider.value
}


@BindingAdapter("android:valueAttrChanged")
fun setSliderListeners(
    slider: Slider,
    attrChange: InverseBindingListener
) {
    slider.addOnChangeListener { _, _, _ -> attrChange.onChange() }
}
