/*
 * Builds a rectangle drawable whose shader, created at each resize, is a linear gradient through
 * precomputed stops of one colour with falling alpha.
 */
package com.obtefen.apen.utils

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.view.Gravity

object ScrimUtil {

    /**
     * A scrim of baseColor at the gravity side that fades out along a cubic curve towards the
     * opposite side, drawn with numStops colour stops.
     */
    fun makeCubicGradientScrimDrawable(baseColor: Int, numStops: Int, gravity: Int): Drawable {
        // Two stops at least keep stops - 1 above zero and give LinearGradient the two colours it
        // needs.
        val stops = maxOf(numStops, 2)
        val alpha = Color.alpha(baseColor)
        val colors = IntArray(stops) { i ->
            val t = 1f - i / (stops - 1f)
            Color.argb((alpha * t * t * t).toInt(), Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor))
        }
        return PaintDrawable().apply {
            shape = RectShape()
            shaderFactory = object : ShapeDrawable.ShaderFactory() {
                override fun resize(width: Int, height: Int): Shader {
                    val w = width.toFloat()
                    val h = height.toFloat()
                    // An axis with no gravity set stays flat at 0, so TOP gives a vertical fade
                    // and TOP|LEFT a diagonal one.
                    val (x0, x1) = when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
                        Gravity.LEFT -> 0f to w
                        Gravity.RIGHT -> w to 0f
                        else -> 0f to 0f
                    }
                    val (y0, y1) = when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                        Gravity.TOP -> 0f to h
                        Gravity.BOTTOM -> h to 0f
                        else -> 0f to 0f
                    }
                    return LinearGradient(x0, y0, x1, y1, colors, null, Shader.TileMode.CLAMP)
                }
            }
        }
    }
}
