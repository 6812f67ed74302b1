/*
 * Turns taps into player controls: a confirmed single tap clicks the activity's playerView, and a
 * double tap clicks an arrow chosen from the fixed width.
 */
package com.garleria.android.activity

import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.ImageButton

class SampleCastingGestureListener(
    private val width: Int,
    private val activity: SampleCastingPlayerActivity,
    private val rightArrowIb: ImageButton,
    private val leftArrowIb: ImageButton

) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        // With screenWidth 1080, width 500 gives 1000 ≤ 1080 and clicks the right arrow; width
        // 1000 gives 1100 ≥ 1080 and clicks the left; 700 clicks neither.
        if (width * 2 <= activity.screenWidth)
            rightArrowIb.performClick()
        else if (width + 100 >= activity.screenWidth)
            leftArrowIb.performClick()
        return super.onDoubleTap(e)
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        activity.playerView.performClick()
        return super.onSingleTapConfirmed(e)
    }
}
