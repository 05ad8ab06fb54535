// Stand-in for takusemba Spotlight's target shape (com.takusemba.spotlight.shape), which no
// registry here serves: a shape draws the highlight hole around a point.
package com.takusemba.spotlight.shape

import android.graphics.Canvas
import android.graphics.Paint

interface Shape {
    fun draw(canvas: Canvas, centerX: Float, centerY: Float, paint: Paint)
}
