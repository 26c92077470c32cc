/* Stand-in for CardView's package-private CardViewDelegate (cardview 1.0 keeps it internal). */
package com.google.android.gms.internal.measurement

import android.graphics.drawable.Drawable
import android.view.View

interface CardHolder {
    val background: Drawable
    val cardView: View
    fun overlapsCorners(): Boolean
    fun applyPadding(left: Int, top: Int, right: Int, bottom: Int)
}
