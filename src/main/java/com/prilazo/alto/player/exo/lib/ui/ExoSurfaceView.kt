/*
 * Sizes a SurfaceView to match the video's aspect ratio. updateVideoSize stores the dimensions in
 * the inner MeasureHelper and requests a layout. The next onMeasure asks the helper for a
 * width-height pair and sets it directly as the measured size.
 */
package com.prilazo.alto.player.exo.lib.ui

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView

/**
 * Class to support aspect ratio based size change for surface view
 */
class ExoSurfaceView : SurfaceView {

    private val measureHelper: MeasureHelper = MeasureHelper()

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : super(context, attrs)


    fun updateVideoSize(width: Int, height: Int) {
        measureHelper.setVideoSize(width, height)
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measuredSize = measureHelper.doMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredSize[0], measuredSize[1])
    }

    inner class MeasureHelper {

        private var mVideoWidth: Int = 0
        private var mVideoHeight: Int = 0

        fun setVideoSize(width: Int, height: Int) {
            mVideoWidth = width
            mVideoHeight = height
        }

        /**
         * getDefaultSize gives the spec size for EXACTLY or AT_MOST, and the video size for
         * UNSPECIFIED. With a 1920x1080 video and a 1000x1000 exact spec, 1920*1000 > 1000*1080,
         * so height stays 1000 and width becomes 1920*1000/1080 = 1777, using truncating integer
         * division.
         */
        fun doMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int): IntArray {
            var width = getDefaultSize(mVideoWidth, widthMeasureSpec)
            var height = getDefaultSize(mVideoHeight, heightMeasureSpec)
            // Until a positive video size is set, the default sizes are returned unchanged.
            if (mVideoWidth > 0 && mVideoHeight > 0) {
                if (mVideoWidth * height > width * mVideoHeight) {
                    width = mVideoWidth * height / mVideoHeight
                } else {
                    height = mVideoHeight * width / mVideoWidth
                }
            }
            return intArrayOf(width, height)
        }
    }
}
