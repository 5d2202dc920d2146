/*
 * WebView whose single-argument loadUrl adds an Accept-Language header of ru_RU through the
 * two-argument overload; calls made directly to that overload are unchanged.
 */
package gb.cydatra.pro.ui.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

open class SmartWebView : WebView {

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(
        context,
        attr,
        defStyle
    )

    override fun loadUrl(url: String) {
        val extraHeaders = HashMap<String, String>()
        extraHeaders["Accept-Language"] = "ru_RU"
        super.loadUrl(url, extraHeaders)
    }
}
