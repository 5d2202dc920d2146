/*
 * Draws a sticky section header over a RecyclerView. For the first child it walks adapter
 * positions back to the nearest HeaderAdapter header, then binds that header into a detached view
 * holder, measures it, lays it out and caches it in currentHeader. onDrawOver probes the child
 * under the header's bottom edge. The header is pushed up or faded by a following header, drawn
 * over a colour fill when that child starts a section, and otherwise kept at the top padding. Data
 * and layout changes drop the cache, and touches that start over the header are intercepted.
 */
package ui.widgets

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.navigation2.getContextColor
import app.resources.Attrs

class StickyHeaderDecoration(
  private val recyclerView: RecyclerView,
  private val overlayMode: Boolean
) :
  RecyclerView.ItemDecoration() {
  /**
   * Header adapter position paired with its bound holder. The local currentHeader in onDrawOver is
   * a View and hides this field.
   */
  private var currentHeader: Pair<Int, RecyclerView.ViewHolder>? = null
  private val backgroundDrawable: ColorDrawable

  init {
    // Registered only if an adapter is already set here, and only onChanged drops the cache.
    recyclerView.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
      override fun onChanged() {
        currentHeader = null
      }
    })
    recyclerView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _
      -> currentHeader = null
    }
    recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
      override fun onInterceptTouchEvent(
          rv: RecyclerView,
          e: MotionEvent
      ): Boolean {
        // On ACTION_DOWN a touch at or above the cached header's bottom is claimed. The header is
        // laid out at y=0, so that bottom equals its height, and it is 0 when nothing is cached.
        if (e.action == MotionEvent.ACTION_DOWN) {
          val touchY: Float = e.y
          val header: Pair<Int, RecyclerView.ViewHolder>? = currentHeader
          val headerBottom: Int = header?.second?.itemView?.bottom ?: 0
          if (touchY <= headerBottom) {
            return true
          }
        }
        return false
      }

    })
    val color = getContextColor(recyclerView.context, Attrs.headerBackground)
    backgroundDrawable = ColorDrawable(color)
  }

  private fun drawHeader(
    c: Canvas,
    header: View,
    offset: Int
  ) {
    c.save()
    c.translate(0f, offset.toFloat())
    header.draw(c)
    c.restore()

  }

  /**
   * The header colour fills from the top down to the next child's top, covering items behind it,
   * and then the header is drawn at offset.
   */
  private fun drawPushedHeader(
    c: Canvas,
    header: View,
    nextHeader: View,
    offset: Int
  ) {
    c.save()
    backgroundDrawable.setBounds(
        0,
        0,
        c.width,
        nextHeader.top
    )
    backgroundDrawable.draw(c)
    c.translate(0f, offset.toFloat())
    header.draw(c)
    c.restore()
  }

  /**
   * Width is the parent width minus its horizontal padding, so MATCH_PARENT in a 1080 px parent
   * with 16 px padding on each side gives 1048. Height is unconstrained. The view is laid out at
   * the origin, so canvas translation places it.
   */
  private fun measureAndLayout(
      parent: ViewGroup,
      header: View
  ) {
    // Measure the header view
    val widthSpec = MeasureSpec.makeMeasureSpec(
        parent.width,
        MeasureSpec.EXACTLY
    )
    val heightSpec = MeasureSpec.makeMeasureSpec(
        parent.height,
        MeasureSpec.UNSPECIFIED
    )
    header.measure(
        ViewGroup.getChildMeasureSpec(
            widthSpec, parent.paddingLeft + parent.paddingRight,
            header.layoutParams.width
        ),
        ViewGroup.getChildMeasureSpec(
            heightSpec, parent.paddingTop + parent.paddingBottom,
            header.layoutParams.height
        )
    )

    // Layout the header view
    header.layout(
        0,
        0,
        header.measuredWidth,
        header.measuredHeight
    )
  }

  /**
   * Returns the first child whose bounds, margins included, contain y (top inclusive, bottom
   * exclusive), or null.
   */
  private fun findHeaderAt(
      recyclerView: RecyclerView,
      y: Int
  ): View? {
    for (i in 0 until recyclerView.childCount) {
      val child = recyclerView.getChildAt(i)
      val bounds = Rect()
      recyclerView.getDecoratedBoundsWithMargins(
          child,
          bounds
      )
      if (bounds.bottom > y && bounds.top <= y) {
        return child
      }
    }
    return null
  }

  /**
   * With headers at 0 and 5, position 7 gives 5. If no header is found, the result is NO_POSITION.
   */
  private fun findHeaderPosition(initialPosition: Int): Int {
    var position = initialPosition
    while (position >= 0) {
      if (isHeaderPosition(position)) {
        return position
      }
      position--
    }
    return RecyclerView.NO_POSITION
  }


  private fun getHeaderView(
      position: Int, recyclerView: RecyclerView
  ): View? {
    // If there's no adapter, bail.
    if (recyclerView.adapter == null) {
      return null
    }
    val headerPos = findHeaderPosition(position)
    // There is no header for this position, lets get outa here.
    if (headerPos == RecyclerView.NO_POSITION) {
      return null
    }
    val adapter = recyclerView.adapter ?: return null
    val headerType: Int = adapter.getItemViewType(headerPos)
    // Do we have a cached view?
    if (currentHeader != null && currentHeader?.first == headerPos && currentHeader?.second?.itemViewType == headerType) {
      return currentHeader?.second?.itemView
    }
    // The holder is never added to the RecyclerView and is only drawn onto the canvas.
    val holder =
      adapter.createViewHolder(recyclerView, headerType)

    // Bind with the new view :(
    @Suppress("UNCHECKED_CAST")
    (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(
            holder,
            headerPos
    )
    val header = holder.itemView
    measureAndLayout(
        recyclerView,
        header
    )
    currentHeader = headerPos to holder
    return holder.itemView
  }

  private fun isHeaderPosition(position: Int): Boolean {
    val adapter = recyclerView.adapter
    return if (adapter is HeaderAdapter) {
      (adapter as HeaderAdapter).isHeader(position)
    } else {
      false
    }
  }

  /**
   * Puts the header's bottom on the next header's top. For example, a next top of 40 and a header
   * height of 48 translate it to y = -8.
   */
  private fun drawPushedHeaderClipped(
      c: Canvas, header: View, nextHeader: View, offset: Int
  ) {
    c.save()
    // Clipped to the sticky slot, from offset down by the header's height.
    if (!overlayMode) {
      c.clipRect(
          0,
          offset,
          c.width,
          header.height + offset
      )
    } else {
      // Alpha is the share of the next header still below offset. For example, top 40, offset 10
      // and height 60 give 30/60*255 = 127.
      c.saveLayerAlpha(
          RectF(
              0f,
              0f,
              c.width.toFloat(),
              c.height.toFloat()
          ),
          ((nextHeader.top - offset).toFloat() / nextHeader.height * 255).toInt()
      )
    }
    c.translate(
        0f,
        (nextHeader.top - header.height).toFloat()
    )
    header.draw(c)
    // Pops the saveLayerAlpha layer before the first save.
    if (overlayMode) {
      c.restore()
    }
    c.restore()
  }

  override fun onDrawOver(
      c: Canvas,
      parent: RecyclerView,
      state: RecyclerView.State
  ) {
    super.onDrawOver(
        c,
        parent,
        state
    )
    var topChild = parent.getChildAt(0)
    if (topChild != null) {
      val topChildPosition =
          parent.getChildAdapterPosition(topChild)
      if (topChildPosition != RecyclerView.NO_POSITION) {
        val currentHeader = getHeaderView(
            topChildPosition,
            parent
        )
        if (currentHeader != null) {
          // Probes the child just under the sticky header's bottom edge, shifted by top padding.
          val nextHeader = findHeaderAt(
              parent,
              currentHeader.bottom + parent.paddingTop
          )
          if (nextHeader != null) {
            val nextHeaderPos =
                parent.getChildAdapterPosition(nextHeader)
            if (isHeaderPosition(nextHeaderPos)) {
              // Yay we painted a new header at the correct offset :)
              drawPushedHeaderClipped(
                  c, currentHeader, nextHeader, parent.paddingTop
              )
              return
            } else if (isHeaderPosition(nextHeaderPos - 1)) {
              // Entry before this one is a header, lets paint a pushy header :)
              drawPushedHeader(
                  c, currentHeader, nextHeader, parent.paddingTop
              )
              return
            }
            // Nothing is drawn if no child lies on the probe line.
            drawHeader(c, currentHeader, parent.paddingTop)
          }
        }

      }
    }
  }
}
