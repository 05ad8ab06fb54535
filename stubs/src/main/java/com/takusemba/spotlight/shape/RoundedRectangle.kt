// Stand-in for takusemba Spotlight's rounded rectangle shape (com.takusemba.spotlight.shape), which
// no registry here serves: a rectangle of the given size and corner radius, centred on the target.
package com.takusemba.spotlight.shape

import android.graphics.Canvas
import android.graphics.Paint

class RoundedRectangle(
    private val height: Float,
    private val width: Float,
    private val radius: Float,
) : Shape {

    constructor(height: Int, width: Int, radius: Float) : this(height.toFloat(), width.toFloat(), radius)

    override fun draw(canvas: Canvas, centerX: Float, centerY: Float, paint: Paint) {
        canvas.drawRoundRect(
            centerX - width / 2f,
            centerY - height / 2f,
            centerX + width / 2f,
            centerY + height / 2f,
            radius,
            radius,
            paint
        )
    }
}
