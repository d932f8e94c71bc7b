package net.tornevan.wakening.colorpicker

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path

/** Paints and paths that ColorPicker draws with, sized for the screen's density. */
object Resources {
    fun makeLinePaint(context: Context): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 2f * context.resources.displayMetrics.density
            color = Color.GRAY
        }
    }

    /** A ring centred on 0,0: ColorPicker translates the canvas to the pointer before drawing it. */
    fun makePointerPath(context: Context): Path {
        val radius = 8f * context.resources.displayMetrics.density
        return Path().apply { addCircle(0f, 0f, radius, Path.Direction.CW) }
    }
}
