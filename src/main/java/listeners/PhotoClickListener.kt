package listeners

/** The host of ui.fragment.PriviVoFragment that opens a rating's photos (the photos' URLs and the one tapped). */
fun interface PhotoClickListener {
    fun onPhotoClick(photos: List<String>, position: Int)
}
