/* Stand-in for CardView's package-private padding maths (RoundRectDrawableWithShadow). */
package l0

import kotlin.math.cos

object RoundRectHelper {
    private val COS_45 = cos(Math.toRadians(45.0))

    @JvmStatic
    fun horizontal(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) (maxShadowSize + (1 - COS_45) * cornerRadius).toFloat() else maxShadowSize

    @JvmStatic
    fun vertical(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) (maxShadowSize * 1.5f + (1 - COS_45) * cornerRadius).toFloat()
        else maxShadowSize * 1.5f
}
