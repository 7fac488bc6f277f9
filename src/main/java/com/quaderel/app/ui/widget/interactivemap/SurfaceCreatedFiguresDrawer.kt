package com.quaderel.app.ui.widget.interactivemap

import android.graphics.Canvas
import android.view.SurfaceHolder
import logging.Forest

/**
 * Draws the received figures on a canvas locked from [mapSurfaceHolder] and logs how long the
 * drawing took.
 * @property mapSurfaceHolder A [SurfaceHolder] whose canvas is locked for drawing.
 */
internal class SurfaceCreatedFiguresDrawer(
    private val mapSurfaceHolder: SurfaceHolder,
    private val mapView: InteractiveMapSurfaceView
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?) {
        // Any other parameter type throws ClassCastException here, before the canvas is locked.
        val figures = param as List<MapFigure>
        val startTime = System.nanoTime()
        var c: Canvas? = null
        try {
            c = mapSurfaceHolder.lockCanvas()
            // lockCanvas returns null if the surface is not ready; the synchronized call then
            // throws, and that is swallowed below.
            synchronized(c) {
                mapView.drawFigures(figures, c)
            }
        } catch (e: Exception) {
            // Drawing errors are ignored; a locked canvas is still posted below
        } finally {
            if (c != null) {
                // Every locked canvas is posted, even after a drawing error, so the surface is not
                // left locked.
                mapSurfaceHolder.unlockCanvasAndPost(c)
            }
        }
        val endTime = System.nanoTime()

        mapView.drawTimeStats.apply {
            // Nanoseconds divided by 1,000,000 gives whole milliseconds, so 2,500,000 ns counts as
            // 2 ms.
            timestamp += (endTime - startTime) / 1000000
            count++
        }
        Forest.log("Drawing Elapsed Time: " + (endTime - startTime) / 1000000)
        Forest.log("Drawing Average Time: " + mapView.drawTimeStats.timestamp / mapView.drawTimeStats.count)
    }

}
