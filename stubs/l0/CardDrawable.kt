/* Stand-in for CardView's package-private RoundRectDrawable: a filled round rect inset by `inset`. */
package l0

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * With no getOutline override, the outline is the plain bounds rectangle, whereas CardView's
 * RoundRectDrawable gives a rounded outline for the card's shadow.
 */
open class CardDrawable(color: Int, var radius: Float, val inset: Float) : Drawable() {
    var compatPadding = false
    var cornerOverlap = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
    private val box = RectF()

    fun updateBounds(bounds: Rect?) {
        val b = bounds ?: getBounds()
        box.set(b.left.toFloat(), b.top.toFloat(), b.right.toFloat(), b.bottom.toFloat())
        if (compatPadding) {
            val h = RoundRectHelper.horizontal(inset, radius, cornerOverlap)
            val v = RoundRectHelper.vertical(inset, radius, cornerOverlap)
            box.inset(h, v)
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        updateBounds(bounds)
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(box, radius, radius, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
