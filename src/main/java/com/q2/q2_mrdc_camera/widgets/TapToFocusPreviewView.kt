package com.q2.q2_mrdc_camera.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.camera.view.PreviewView

/**
 * The camera preview, which reports a tap's position unless touch is disabled.
 */
class TapToFocusPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val cameraPreviewView: PreviewView = PreviewView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    private var onViewTouched: ((Float, Float) -> Unit)? = null
    private var touchDisabled = false

    fun setOnViewTouched(listener: (Float, Float) -> Unit) {
        onViewTouched = listener
    }

    fun setTouchDisabled(disabled: Boolean) {
        touchDisabled = disabled
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean = true

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && !touchDisabled) {
            onViewTouched?.invoke(event.x, event.y)
        }
        return true
    }
}
