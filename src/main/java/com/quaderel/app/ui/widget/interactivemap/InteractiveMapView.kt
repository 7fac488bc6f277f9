package com.quaderel.app.ui.widget.interactivemap

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.SurfaceHolder
import android.view.SurfaceView
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import map.shape.MapShape

/** The figures the map draws (its shapes and background). */
typealias MapFigure = MapShape

/** The map view, as its surface drawer names it. */
typealias InteractiveMapSurfaceView = InteractiveMapView

/**
 * The floor map: draws the figures it is sent on its surface while the surface lives; a tap reports
 * the location of the topmost figure under it, a pinch zooms and a drag moves the map.
 */
class InteractiveMapView(
    context: Context,
    private val zoomListener: () -> Unit,
    private val figureClickListener: (Int) -> Unit
) : SurfaceView(context), SurfaceHolder.Callback {

    /** Total drawing time in milliseconds and the number of draws. */
    class DrawTimeStats(var timestamp: Long = 0, var count: Int = 0)

    val figuresBehaviourSubject: BehaviorSubject<List<MapShape>>? = BehaviorSubject.create()
    var disposableFiguresObserver: Disposable? = null
    val drawTimeStats = DrawTimeStats()

    private val viewMatrix = Matrix()
    private var figures: List<MapShape> = emptyList()

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            figures.lastOrNull { it.layerId != null && it.contains(e.x, e.y) }
                ?.let { figureClickListener(it.layerId) }
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            viewMatrix.postTranslate(-distanceX, -distanceY)
            redraw()
            return true
        }
    })

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            viewMatrix.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY)
            zoomListener()
            redraw()
            return true
        }
    })

    init {
        holder.addCallback(this)
        // Figures are moved by the view's own zoom and drag before the surface draws them.
        figuresBehaviourSubject?.subscribe { sent ->
            sent.forEach { it.transform(viewMatrix) }
            figures = sent
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        if (!scaleDetector.isInProgress) {
            gestureDetector.onTouchEvent(event)
        }
        return true
    }

    private fun redraw() {
        figuresBehaviourSubject?.onNext(figures)
    }

    fun drawFigures(figures: List<MapFigure>, canvas: Canvas) {
        canvas.drawColor(Color.WHITE)
        figures.forEach { it.draw(canvas) }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        val drawer = SurfaceCreatedFiguresDrawer(holder, this)
        disposableFiguresObserver = figuresBehaviourSubject?.subscribe { drawer(it) }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        redraw()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        disposableFiguresObserver?.dispose()
    }
}
