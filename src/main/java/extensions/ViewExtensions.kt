/*
 * Visibility helpers: show sets VISIBLE and hide sets GONE, so a hidden view takes no layout
 * space, and every other name here calls one of these two.
 */
package extensions

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun show(vararg views: View) = views.forEach { it.show() }

fun hide(vararg views: View) = views.forEach { it.hide() }

fun View.visible() = show()

fun View.gone() = hide()

fun View.setVisible() = show()

fun View.setGone() = hide()

fun View.makeVisible() = show()

fun View.makeGone() = hide()
