/*
 * Custom view that draws the wheel as equal pie slices inside a centred square, so the wheel stays
 * circular at any aspect ratio.
 */
package com.solrinex.lib.common.widget.dial

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

/** The lottery wheel: [SECTORS] sectors in two alternating colours. */
class LotteryDialView(context: Context) : View(context), LotteryView {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width, height).toFloat()
        bounds.set((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
        // With 8 sectors, each slice spans 45 degrees. Starting at -90 puts sector 0 at the top,
        // running clockwise from 12 o'clock to 45 degrees.
        val sweep = 360f / SECTORS
        for (i in 0 until SECTORS) {
            paint.color = if (i % 2 == 0) 0xFFFFD54F.toInt() else 0xFFFF7043.toInt()
            canvas.drawArc(bounds, i * sweep - 90f, sweep, true, paint)
        }
    }

    companion object {
        const val SECTORS = 8
    }
}
