package app.navigation2

import android.graphics.Rect
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.res.BoolRes

fun View.updatePadding(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom,
) {
    setPadding(
        left,
        top,
        right,
        bottom
    )
}

fun View.addSystemBottomPadding(targetView: View = this, consumeBottomInset: Boolean = false) {
    // Tablets get no inset padding and no listener.
    val isTablet: Boolean = context.resources.getBoolean(BoolRes.isTablet)
    if (!isTablet) doOnApplyWindowInsets { _, insets, padding ->
        targetView.updatePadding(bottom = padding.bottom + insets.systemWindowInsetBottom)
        if (consumeBottomInset) {
            // Keep every system window inset except the bottom one
            WindowInsetsCompat.Builder(insets)
                .setSystemWindowInsets(Insets.of(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight, 0))
                .build()
        } else insets
    }
}

fun View.addSystemTopPadding(targetView: View = this, consumeTopInset: Boolean = false) {
    val isTablet: Boolean = context.resources.getBoolean(BoolRes.isTablet)
    if (!isTablet) doOnApplyWindowInsets { _, insets, padding ->
        targetView.updatePadding(top = padding.top + insets.systemWindowInsetTop)
        if (consumeTopInset) {
            // Keep every system window inset except the top one
            WindowInsetsCompat.Builder(insets)
                .setSystemWindowInsets(Insets.of(insets.systemWindowInsetLeft, 0, insets.systemWindowInsetRight, insets.systemWindowInsetBottom))
                .build()
        } else insets
    }
}

fun View.doOnApplyWindowInsets(block: (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat) {
    // Captured once at registration, so every inset dispatch adds to the original padding instead
    // of the already padded value.
    val initialPadding = getPaddingRect()
    ViewCompat.setOnApplyWindowInsetsListener(this) { view: View, insets: WindowInsetsCompat ->
        return@setOnApplyWindowInsetsListener block(view, insets, initialPadding)
    }
    requestApplyInsetsWhenAttached()
}

private fun View.getPaddingRect(): Rect = Rect(
    paddingLeft,
    paddingTop,
    paddingRight,
    paddingBottom
)

private fun View.requestApplyInsetsWhenAttached() {
    // Insets reach only attached views, so before attachment this waits for the first attach; the
    // listener removes itself so it runs once.
    if (isAttachedToWindow) {
        ViewCompat.requestApplyInsets(this)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) { }
        })
    }
}
