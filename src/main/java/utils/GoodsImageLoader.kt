package utils

import android.widget.ImageView
import gb.cydatra.pro.model.database.dbo.Goods
import gb.cydatra.pro.utils.ImageLoader

/** Shows the goods' picture in the old screens. */
object GoodsImageLoader {
    fun load(goods: Goods, imageView: ImageView) = ImageLoader.loadImage(imageView, goods.imageUrl)
}
