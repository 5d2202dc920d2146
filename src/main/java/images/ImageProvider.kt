package images

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.color.MaterialColors

/** The app's drawables for a view's context; a tinted one takes the theme's primary color. */
class ImageProvider private constructor(private val context: Context) {

    fun getDrawable(@DrawableRes id: Int): Drawable? = AppCompatResources.getDrawable(context, id)

    fun getTintedDrawable(@DrawableRes id: Int): Drawable? = getDrawable(id)?.mutate()?.also {
        DrawableCompat.setTint(it, MaterialColors.getColor(context, androidx.appcompat.R.attr.colorPrimary, Color.GRAY))
    }

    companion object {
        @JvmStatic
        fun from(context: Context) = ImageProvider(context)
    }
}
