/*
 * Draws a hue/saturation picker and keeps the chosen color in an observable int that two-way data
 * binding can read and write. Hue runs left to right and saturation from the top edge down to the
 * bottom, with brightness always full. Touches move a pointer and turn its position into a color
 * through update. A bound color goes the other way, to a pointer position, through
 * updatePointerPosition. The gradient bitmap lives in the companion and is shared by every
 * instance.
 */
package net.tornevan.wakening.colorpicker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import net.tornevan.wakening.R
import kotlin.math.max
import kotlin.math.min

class ColorPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var w = 0
    private var h = 0
    private val viewRect = Rect()
    private val pointerPaint = Resources.makeLinePaint(context).let {
        it.color = Color.BLACK
        it
    }
    private val pointerPath = Resources.makePointerPath(context)
    private val pointer = PointF()
    private val borderPaint = Resources.makeLinePaint(context)
    private val borderPath = Path()
    /**
     * Current ARGB color, read and written by the touch path and the binding adapters; the value
     * set here is replaced in init.
     */
    val color = ObservableInt(342)

    init {
        // The 128x128 gradient is built once for all pickers and stretched to each view's size in
        // onDraw.
        if (bitmap == null)
            bitmap = makeBitmapRect(128)
        context.theme.obtainStyledAttributes(attrs, R.styleable.ColorPicker, 0, 0).apply {
            try {
                // Reads the first attribute of the ColorPicker styleable and falls back to white;
                // since w and h are still zero here, the pointer sits at the origin until
                // onSizeChanged places it again.
                color.set(getInteger(0, Color.WHITE))
                updatePointerPosition()
            } finally {
                recycle()
            }
        }
    }

    private fun updatePointerPosition() {
        val hsv = floatArrayOf(0.0f, 0.0f, 0.0f)
        Color.colorToHSV(color.get(), hsv)
        // Hue maps to x and inverted saturation to y, and brightness is dropped; pure red (hue 0,
        // saturation 1) lands at (0, 0) and white at (0, h).
        pointer.x = w * (hsv[0] / 360.0f)
        pointer.y = h * (1.0f - hsv[1])
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        this.w = w
        this.h = h
        viewRect.set(0, 0, w, h)
        // Insetting by half the stroke width keeps the whole border stroke inside the view.
        val inset = borderPaint.strokeWidth / 2f
        makeBorderPath(borderPath, w, h, inset)
        updatePointerPosition()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                clampRect(pointer, event.x, event.y)
                update()
                true
            }
            MotionEvent.ACTION_MOVE -> {
                // Keeps a scrolling parent from taking over the drag once the finger moves.
                parent.requestDisallowInterceptTouchEvent(true)
                clampRect(pointer, event.x, event.y)
                update()
                true
            }
            else -> super.onTouchEvent(event)
        }
    }

    private fun update() {
        // Inverse of updatePointerPosition with brightness fixed at 1; a pointer at (w/2, h/4)
        // gives hue 180 and saturation 0.75.
        val hsv = floatArrayOf(pointer.x / w * 360f, 1.0f - pointer.y / h, 1.0f)
        color.set(Color.HSVToColor(hsv))
        invalidate()
    }

    private fun clampRect(pointer: PointF, x: Float, y: Float) {
        pointer.x = min(max(x, 0.0f), w.toFloat())
        pointer.y = min(max(y, 0.0f), h.toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        // The clip cuts the pointer marker off at the border, and restore comes before the border
        // so it is drawn untranslated and unclipped.
        canvas.clipPath(borderPath)
        canvas.drawBitmap(bitmap!!, null, viewRect, null)
        canvas.translate(pointer.x, pointer.y)
        canvas.drawPath(pointerPath, pointerPaint)
        canvas.restore()
        canvas.drawPath(borderPath, borderPaint)
    }

    companion object {
        private var bitmap: Bitmap? = null

        private fun makeBorderPath(borderPath: Path, width: Int, height: Int, inset: Float) {
            borderPath.reset()
            borderPath.addRect(
                RectF(
                    inset,
                    inset,
                    (width - inset.toInt()).toFloat(),
                    (height - inset.toInt()).toFloat()
                ),
                Path.Direction.CW
            )
        }

        private fun makeBitmapRect(size: Int): Bitmap {
            val pixels = IntArray(size * size)
            var c = 0
            val hsv = floatArrayOf(0.0f, 0.0f, 1.0f)
            for (y in 0 until size) {
                for (x in 0 until size) {
                    // Column sets hue and row sets saturation from 1 at the top; with size 128, x
                    // = 64 gives hue 180.
                    hsv[0] = (x.toFloat() / size) * 360.0f
                    hsv[1] = 1.0f - y.toFloat() / size
                    pixels[c++] = Color.HSVToColor(255, hsv)
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
        }

        @BindingAdapter("colorSelected")
        @JvmStatic
        fun setColorSelected(view: ColorPicker, newColor: Int) {
            // The equality check breaks the loop where setting color fires the callback and the
            // binding then writes the same value back.
            if (view.color.get() != newColor) {
                view.color.set(newColor)
                view.updatePointerPosition()
            }
        }

        @InverseBindingAdapter(attribute = "colorSelected")
        @JvmStatic
        fun getColorSelected(view: ColorPicker): Int {
            return view.color.get()
        }

        @BindingAdapter("app:colorSelectedAttrChanged")
        @JvmStatic
        fun setListeners(view: ColorPicker, attrChange: InverseBindingListener): Unit {
            // Every change to color, whether from touch or from setColorSelected, makes the
            // binding pull the new value through getColorSelected.
            view.color.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    attrChange.onChange()
                }
            })
        }
    }
}
