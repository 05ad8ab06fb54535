/*
 * Places a spotlight overlay's dialog arrow and dialog container once the overlay is measured. X
 * follows the pointed view and Y follows the highlighted view. Arrow Y is computed first, and the
 * dialog's Y is then derived from the arrow's new y. AUTO places both above the view when there is
 * room and below it otherwise.
 */
package com.pelranex.util.spotlight

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.dralanor.coffeeshop.extensions.doOnPreDrawWhenMeasured
import com.dralanor.coffeeshop.extensions.getScreenX
import com.dralanor.coffeeshop.extensions.getScreenY
import com.pelranex.R
import com.takusemba.spotlight.Target

class AlignedTarget(
    val target: Target,
    private val highlightedView: View,
    private val pointedView: View,
    private val alignmentX: AlignmentX,
    private val alignmentY: AlignmentY,
    private val xOffset: Int,
    context: Context
) {

    /**
     * Margin in pixels, not truncated: at density 3 it is 3.5.
     */
    private val arrowMarginDp = (context.resources.displayMetrics.density + 0.5f) // 1dp

    enum class AlignmentY {
        AUTO,
        ABOVE,
        BELOW,
    }

    enum class AlignmentX {
        START,
        CENTER,
        END,
    }

    /**
     * Nothing is positioned when the target has no overlay; the work is deferred so that measured
     * widths and heights are read.
     */
    init {
        target.overlay?.let { overlay ->
            overlay.doOnPreDrawWhenMeasured {
                val overlayContainer = overlay.findViewById<ViewGroup>(R.id.overlay_container)
                // If either child view is missing, nothing is moved.
                overlayContainer ?: return@doOnPreDrawWhenMeasured

                val dialogArrow = overlay.findViewById<View>(R.id.dialog_arrow)
                dialogArrow ?: return@doOnPreDrawWhenMeasured

                // Centres the arrow on the pointed view: screen x 100, width 40 and arrow width 20
                // give 110, plus xOffset.
                dialogArrow.x = (
                    getScreenX(pointedView) + (pointedView.width / 2) - (dialogArrow.width / 2) + xOffset
                ).toFloat()
                // Must run before the container's y is set, because getAlignedYPositionDialog
                // reads dialogArrow.y.
                dialogArrow.y = getAlignedYPositionArrow(dialogArrow, overlayContainer)

                overlayContainer.x =
                    getAlignedXPosition(overlayContainer) + xOffset
                overlayContainer.y =
                    getAlignedYPositionDialog(dialogArrow, overlayContainer)
            }
        }
    }

    private fun getOverlayScreenY(): Int {
        return target.overlay?.let {
            getScreenY(
                it
            )
        } ?: 0
    }

    /**
     * START and END line up the left or right edges with the pointed view. CENTER centres the
     * dialog_container width, or uses 0 if it is missing.
     */
    internal fun getAlignedXPosition(overlayContainer: View): Float {
        return when (alignmentX) {
            AlignmentX.START ->
                getScreenX(pointedView).toFloat()
            AlignmentX.CENTER -> {
                val containerWidth = target.overlay?.findViewById<View>(R.id.dialog_container)?.width?.toFloat() ?: 0f
                (getScreenX(pointedView) + (pointedView.width / 2)) - (containerWidth / 2)
            }
            AlignmentX.END ->
                (getScreenX(pointedView) + pointedView.width - overlayContainer.width).toFloat()
        }
    }

    private fun getAlignedYPositionArrow(
        arrow: View,
        overlayContainer: View,
        enforcedAlignmentY: AlignmentY? = null
    ): Float {
        // AUTO recurses with a concrete choice passed as enforcedAlignmentY.
        return when (enforcedAlignmentY ?: alignmentY) {
            AlignmentY.AUTO -> {
                // Room above: screen y 500 against arrow 20, container 300 and margin 2.5 (322.5)
                // chooses ABOVE.
                if (getScreenY(highlightedView) > + arrow.height + overlayContainer.height + arrowMarginDp) {
                    getAlignedYPositionArrow(arrow, overlayContainer, AlignmentY.ABOVE)
                } else {
                    getAlignedYPositionArrow(arrow, overlayContainer, AlignmentY.BELOW)
                }
            }
            AlignmentY.ABOVE -> {
                // The arrow's rotation is set as a side effect, flipped when the dialog sits
                // above.
                arrow.rotation = 180f
                getScreenY(highlightedView) - (highlightedView.height / 2) - arrow.height - 2 * arrowMarginDp
            }
            AlignmentY.BELOW -> {
                arrow.rotation = 0f
                // Subtracting the overlay's screen Y turns the screen coordinate into an
                // overlay-relative one.
                getScreenY(highlightedView) + highlightedView.height + arrowMarginDp - getOverlayScreenY()
            }
        }
    }

    private fun getAlignedYPositionDialog(
        arrow: View,
        overlayContainer: View,
        enforcedAlignmentY: AlignmentY? = null
    ): Float {
        return when (enforcedAlignmentY ?: alignmentY) {
            AlignmentY.AUTO -> {
                // Uses the same test as the arrow, so both choose the same side.
                if (getScreenY(highlightedView) > + arrow.height + overlayContainer.height + arrowMarginDp) {
                    getAlignedYPositionDialog(arrow, overlayContainer, AlignmentY.ABOVE)
                } else {
                    getAlignedYPositionDialog(arrow, overlayContainer, AlignmentY.BELOW)
                }
            }
            // Puts the dialog's bottom on the arrow's top with one pixel of overlap; BELOW starts
            // the dialog at the arrow's bottom.
            AlignmentY.ABOVE -> arrow.y - overlayContainer.height + 1
            AlignmentY.BELOW -> arrow.y + arrow.height
        }
    }
}
