/*
 * Turns touches on a RecyclerView into item click and long-click callbacks that carry the adapter
 * position. Each intercepted event goes through the GestureDetector. A completed single tap makes
 * onInterceptTouchEvent report the item under the finger, while a long press is reported from the
 * detector's own callback. Either listener may be null, and the setters return this so they can be
 * chained.
 */
package ph.com.TelbeBex.www.listener

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView

open class BaseRecyclerViewItemTouchListener(private val recyclerView: RecyclerView) : RecyclerView.SimpleOnItemTouchListener() {

    private var itemClickListener: Consumer<Int>? = null
    private var itemLongClickListener: Consumer<Int>? = null

    private val gestureDetector: GestureDetector = GestureDetector(recyclerView.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // Returning true here is what makes gestureDetector.onTouchEvent return true on
            // tap-up, which triggers the click callback.
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            val view = recyclerView.findChildViewUnder(e.x, e.y)
            // -1 is passed when no child lies under the touch.
            var position = -1
            if (view != null) {
                position = recyclerView.getChildAdapterPosition(view)
            }
            itemLongClickListener?.accept(position)
        }
    })

    fun setItemClickListener(listener: Consumer<Int>?): BaseRecyclerViewItemTouchListener {
        this.itemClickListener = listener
        return this
    }

    fun setItemLongClickListener(listener: Consumer<Int>?): BaseRecyclerViewItemTouchListener {
        this.itemLongClickListener = listener
        return this
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (gestureDetector.onTouchEvent(e)) {
            val view = recyclerView.findChildViewUnder(e.x, e.y)
            var position = -1
            if (view != null) {
                position = recyclerView.getChildAdapterPosition(view)
            }
            itemClickListener?.accept(position)
        }
        // Events are never consumed, so scrolling and child views still receive them.
        return super.onInterceptTouchEvent(rv, e)
    }
}
