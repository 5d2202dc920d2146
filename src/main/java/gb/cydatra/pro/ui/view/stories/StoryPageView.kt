/*
 * Renders one story page: a colored background, an optional full-screen image, optional title and
 * description text, and an optional action button, with invisible prev and next areas that step a
 * StoriesProgressView. bindItem is the entry point: it hides the text and button, starts the image
 * load, and only when the load reports its outcome does it either lay out the text and button or
 * show an error holder whose retry binds the same item again. A shared touch listener pauses the
 * attached progress view while a finger is down and resumes it on release. The loading flag feeds
 * a spinner once observeLoading has been called with a lifecycle owner.
 */
package gb.cydatra.pro.ui.view.stories

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import by.kirich1409.viewbindingdelegate.viewBinding

import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions

import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.ViewStoryPageBinding
import gb.cydatra.pro.domain.model.story.HorizontalStoryPageState
import gb.cydatra.pro.domain.model.story.StoryPage
import gb.cydatra.pro.domain.model.story.StoryPageType
import gb.cydatra.pro.domain.model.story.VerticalStoryPageState
import gb.cydatra.pro.utils.GlideApp
import gb.cydatra.pro.utils.GlideRequests
import gb.cydatra.pro.utils.ImageLoader

import extensions.buttonTextTypefaceStyle
import extensions.clickWithDebounce
import extensions.dpToPx
import extensions.gone
import extensions.parseColor
import extensions.textTypefaceStyle
import extensions.titleTypefaceStyle
import extensions.visible

import k2.h_2

/**
 * A ConstraintLayout that inflates its own layout, so it can be created from code or from XML
 * through the JvmOverloads constructors.
 */
class StoryPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Milliseconds a prev or next area must be held before the release counts as a long press
         * rather than a tap.
         */
        private const val LONG_PRESS_THRESHOLD = 400
    }

    /**
     * Reads the views inflated in init, so it must not be used before View.inflate has run.
     */
    private val binding: ViewStoryPageBinding by viewBinding(ViewStoryPageBinding::bind)

    /**
     * Starts at false; loadBackground passes true before a load and bindItem passes false once the
     * outcome is known, which drives pbLoading visibility in observeLoading.
     */
    private val loadingState = MutableLiveData(false)

    /**
     * Nullable, so every pause, resume, next and previous call is skipped while no progress view
     * is attached.
     */
    var progressView: StoriesProgressView? = null

    private var page: StoryPage? = null
    /**
     * Reset to false on each bind and set to true only after the background succeeds or there is
     * no URL to load.
     */
    var isImageLoaded: Boolean = false
    /**
     * Tracks whether this page paused the progress through a hold or a button press; stopProgress
     * and touch release set it back.
     */
    var isPaused: Boolean = false
    /**
     * Time of the last ACTION_DOWN, compared on ACTION_UP to tell a hold from a tap.
     */
    private var touchDownTime: Long = 0

    /**
     * Assigned in init from the view's context and reused for every background load.
     */
    private val requestManager: GlideRequests

    // Holding pauses the progress; releasing after a long press consumes the event so no tap fires
    @SuppressLint("ClickableViewAccessibility")
    private val touchListener = View.OnTouchListener { v, event ->
        when (event.action) {
            // Returning false lets the event continue, so the click listener can still fire on
            // release.
            MotionEvent.ACTION_DOWN -> {
                touchDownTime = System.currentTimeMillis()
                progressView?.pause()
                isPaused = true
                return@OnTouchListener false
            }
            // Progress resumes on every release, whether the gesture was a tap or a hold.
            MotionEvent.ACTION_UP -> {
                val currentTime = System.currentTimeMillis()
                progressView?.resume()
                isPaused = false
                // Example: down at 1000 ms and up at 1500 ms gives 500 > 400, so true consumes the
                // release and previous or next is not called; up at 1300 ms gives 300, so false
                // lets the tap step the story.
                return@OnTouchListener LONG_PRESS_THRESHOLD < currentTime - touchDownTime
            }
            // A cancelled gesture resumes progress and falls through to return false.
            MotionEvent.ACTION_CANCEL -> {
                progressView?.resume()
                isPaused = false
            }
        }
        false
    }

    init {
        // The layout is inflated into this view before anything touches binding.
        View.inflate(context, R.layout.view_story_page, this)
        requestManager = GlideApp.with(context)

        binding.prevView.setOnClickListener {
            progressView?.previous()
        }

        // Each area gets both the click handler and the shared touch listener; bindItem removes
        // and reattaches the touch listener depending on the load result.
        binding.prevView.setOnTouchListener(touchListener)

        binding.nextView.setOnClickListener {
            progressView?.next()
        }

        binding.nextView.setOnTouchListener(touchListener)
    }

    /**
     * Applies underline, text, color and a font chosen from the page's font name and style.
     */
    private fun showTitle(page: StoryPage) {
        binding.titleText.apply {
            paint.isUnderlineText = page.titleIsUnderline
            text = page.title
            applyTextColor(this, page.titleColor)
            applyFont(this, page.titleFont, titleTypefaceStyle(page))
        }
    }

    private fun showDescription(page: StoryPage) {
        binding.descText.apply {
            paint.isUnderlineText = page.textIsUnderline
            text = page.text
            applyTextColor(this, page.textColor)
            applyFont(this, page.textFont, textTypefaceStyle(page))
        }
    }

    /**
     * Detaches the progress view so later touches and button clicks no longer drive it.
     */
    fun clearProgressView() {
        progressView = null
    }

    private fun setStoryType(page: StoryPage) {
        // WITHOUT_TEXT and OTHER pages hide the text block, and every other type positions and
        // fills it.
        if (page.pageType != StoryPageType.WITHOUT_TEXT && page.pageType != StoryPageType.OTHER) {
            binding.contentText.visible()
            setTextState(page)
            showTitle(page)
            showDescription(page)
        } else {
            binding.contentText.gone()
        }
    }

    /**
     * Moves the text block vertically by page type; for types not listed the existing params are
     * written back unchanged.
     */
    private fun setTextState(page: StoryPage) {
        val verticalParams = binding.contentText.layoutParams as ConstraintLayout.LayoutParams
        when (page.pageType) {
            StoryPageType.TOP -> {
                // When verticalState.isBeforeText is true the text starts at 138 dp from the top,
                // leaving room for a button placed above it, and otherwise at 56 dp.
                verticalParams.topMargin = if (page.verticalState.isBeforeText) dpToPx(
                    resources,
                    138
                ) else dpToPx(
                    resources,
                    56
                )
                verticalParams.H = 0.0f
            }
            StoryPageType.CENTER -> {
                verticalParams.topMargin = dpToPx(resources, 56)
                verticalParams.H = 0.5f
            }
            StoryPageType.BOTTOM -> {
                verticalParams.topMargin = dpToPx(resources, 56)
                verticalParams.H = 1.0f
            }
            else -> {}
        }
        // Reassigning layoutParams makes the view pick up the changed margin and values.
        binding.contentText.layoutParams = verticalParams
    }

    /**
     * Maps "Medium", "Bold", "Black" and "Light" to their gerbera fonts; any other string,
     * including an empty one, uses gerbera_regular.
     */
    private fun applyFont(view: TextView, font: String, style: Int) {
        val res = when (font) {
            "Medium" -> R.font.gerbera_medium
            "Bold" -> R.font.gerbera_bold
            "Black" -> R.font.gerbera_black
            "Light" -> R.font.gerbera_light
            else -> R.font.gerbera_regular
        }
        // The style argument comes from the caller's typeface-style helper, so the same font can
        // also carry that style.
        view.setTypeface(ResourcesCompat.getFont(view.context, res), style)
    }

    /**
     * Sets the button card's width and horizontal values from horizontalState, then its vertical
     * anchoring and top margin from verticalState.
     */
    private fun applyButtonLayout(
        view: CardView,
        horizontalState: HorizontalStoryPageState,
        verticalState: VerticalStoryPageState
    ) {
        // MATCH_PARENT only widens the card; START, CENTER and END make it wrap content and set G
        // to 0, 0.5 or 1.
        val horizontalParams = view.layoutParams as ConstraintLayout.LayoutParams
        when (horizontalState) {
            HorizontalStoryPageState.MATCH_PARENT -> {
                horizontalParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            HorizontalStoryPageState.START -> {
                horizontalParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                horizontalParams.G = 0.0f
            }
            HorizontalStoryPageState.CENTER -> {
                horizontalParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                horizontalParams.G = 0.5f
            }
            HorizontalStoryPageState.END -> {
                horizontalParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                horizontalParams.G = 1.0f
            }
            else -> {}
        }

        // TOP, CENTER and BOTTOM anchor the card to the parent with a 56 dp top margin, while
        // BEFORE_TEXT and AFTER_TEXT anchor it to content_text.
        when (verticalState) {
            VerticalStoryPageState.TOP -> {
                horizontalParams.j = ConstraintLayout.LayoutParams.UNSET
                horizontalParams.k = ConstraintLayout.LayoutParams.UNSET
                horizontalParams.i = ConstraintLayout.LayoutParams.PARENT_ID
                horizontalParams.l = ConstraintLayout.LayoutParams.PARENT_ID
                horizontalParams.topMargin = dpToPx(view.resources, 56)
                horizontalParams.H = 0.0f
            }
            VerticalStoryPageState.CENTER -> {
                horizontalParams.i = ConstraintLayout.LayoutParams.PARENT_ID
                horizontalParams.l = ConstraintLayout.LayoutParams.PARENT_ID
                horizontalParams.j = ConstraintLayout.LayoutParams.UNSET
                horizontalParams.k = ConstraintLayout.LayoutParams.UNSET
                horizontalParams.topMargin = dpToPx(view.resources, 56)
                horizontalParams.H = 0.5f
            }
            VerticalStoryPageState.BOTTOM -> {
                horizontalParams.i = ConstraintLayout.LayoutParams.PARENT_ID
                horizontalParams.l = ConstraintLayout.LayoutParams.PARENT_ID
                horizontalParams.j = ConstraintLayout.LayoutParams.UNSET
                horizontalParams.k = ConstraintLayout.LayoutParams.UNSET
                horizontalParams.topMargin = dpToPx(view.resources, 56)
                horizontalParams.H = 1.0f
            }
            // Anchors the card relative to content_text with a 56 dp top margin, matching the 138
            // dp text offset that setTextState uses for isBeforeText pages.
            VerticalStoryPageState.BEFORE_TEXT -> {
                horizontalParams.i = ConstraintLayout.LayoutParams.PARENT_ID
                horizontalParams.l = ConstraintLayout.LayoutParams.UNSET
                horizontalParams.j = ConstraintLayout.LayoutParams.UNSET
                horizontalParams.k = R.id.content_text
                horizontalParams.topMargin = dpToPx(view.resources, 56)
                horizontalParams.H = 1.0f
            }
            // Anchors the card to content_text with a smaller 16 dp top margin.
            VerticalStoryPageState.AFTER_TEXT -> {
                horizontalParams.i = ConstraintLayout.LayoutParams.UNSET
                horizontalParams.l = ConstraintLayout.LayoutParams.PARENT_ID
                horizontalParams.j = R.id.content_text
                horizontalParams.k = ConstraintLayout.LayoutParams.UNSET
                horizontalParams.topMargin = dpToPx(view.resources, 16)
                horizontalParams.H = 0.0f
            }
            else -> {}
        }
        // Reassigned so the new width, anchors and margins take effect.
        view.layoutParams = horizontalParams
    }

    /**
     * The three color helpers differ only in the resource handed to parseColor:
     * default_story_background for the page, white for the button card and black for text.
     */
    private fun applyBackgroundColor(view: View, color: String) {
        view.setBackgroundColor(parseColor(view.context, color, R.color.default_story_background))
    }

    private fun applyButtonColor(view: CardView, color: String) {
        view.setCardBackgroundColor(parseColor(view.context, color, R.color.white))
    }

    private fun applyTextColor(view: TextView, color: String) {
        view.setTextColor(parseColor(view.context, color, R.color.black))
    }

    /**
     * When the button is shown, layout, colors, font and text are all applied before the card
     * becomes visible.
     */
    private fun showButton(page: StoryPage) {
        if (page.buttonIsShow) {
            binding.cvAction.apply {
                applyButtonLayout(this, page.horizontalState, page.verticalState)
                applyButtonColor(this, page.buttonColor)
                binding.actionButton.apply {
                    paint.isUnderlineText = page.buttonTextIsUnderline
                    applyFont(this, page.buttonTextFont, buttonTextTypefaceStyle(page))
                    applyTextColor(this, page.buttonTextColor)
                    text = page.buttonText
                }
                visible()
            }
        } else {
            binding.cvAction.gone()
        }
    }

    /**
     * Reports the load outcome through callback: through Glide's listener when a URL is given, or
     * at once with true when the URL is empty.
     */
    private fun loadBackground(
        view: ImageView,
        url: String,
        callback: (result: Boolean) -> Unit
    ) {
        loadingState.l(true)
        // The image view is made visible as soon as the request is queued, before the outcome is
        // known.
        if (url.isNotEmpty()) {
            requestManager
                .load(h_2(url, ImageLoader.headers))
                .apply(RequestOptions().i(g2.j_2.a))
                .listener(
                    ImageLoadListener(callback)
                )
                .into(view)
            view.visible()
        } else {
            // An empty URL counts as success, so text and button still render over the plain
            // background color.
            callback(true)
            view.gone()
        }
    }

    /**
     * Also used as the retry action from the error holder, so it must reset all state it later
     * sets.
     */
    fun bindItem(item: StoryPage, callback: (result: Boolean) -> Unit) {
        // Cleared first so callers see false until this item's background has loaded.
        isImageLoaded = false
        this.page = item
        binding.run {
            contentText.gone()
            cvAction.gone()
            errorHolder.hide()
            applyBackgroundColor(viewBackground, item.backgroundColor)
            // Text and button stay hidden until this callback runs, so they never appear before
            // the background outcome is known.
            loadBackground(fullScreenImage, item.backgroundUrl) { result ->
                isImageLoaded = if (result) {
                    errorHolder.hide()
                    prevView.setOnTouchListener(touchListener)
                    nextView.setOnTouchListener(touchListener)
                    // Reads the page field rather than item, so it renders whichever item was
                    // bound most recently.
                    page?.let { page -> setStoryType(page) }
                    page?.let { page -> showButton(page) }
                    true
                } else {
                    contentText.gone()
                    cvAction.gone()
                    // Removing the touch listeners means holding prev or next no longer pauses the
                    // progress while the error is shown.
                    nextView.setOnTouchListener(null)
                    prevView.setOnTouchListener(null)
                    // The retry lambda calls bindItem again with the same item and callback.
                    errorHolder.showError {
                        bindItem(item, callback)
                    }
                    false
                }
                // The caller gets the result after the view has switched to its content or error
                // state.
                callback(result)
                loadingState.l(false)
            }
        }
    }

    /**
     * Only after this is called does loadingState toggle pbLoading between VISIBLE and GONE.
     */
    fun observeLoading(lifecycleOwner: LifecycleOwner) {
        loadingState.observe(lifecycleOwner) { loading ->
            binding.pbLoading.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    /**
     * Pauses progress and marks the page paused before running action, passing 800 to
     * clickWithDebounce; stopProgress is the matching call to resume.
     */
    fun setButtonClickListener(action: () -> Unit) {
        binding.cvAction.clickWithDebounce(800) {
            progressView?.pause()
            isPaused = true
            action()
        }
    }

    /**
     * Resumes the attached progress view and clears isPaused.
     */
    fun stopProgress() {
        progressView?.resume()
        isPaused = false
    }

    /**
     * Turns Glide's failure and ready callbacks into the Boolean callback used by loadBackground.
     */
    private class ImageLoadListener(
        private val callback: (result: Boolean) -> Unit
    ) : RequestListener<Drawable> {

        override fun onLoadFailed(
            e: g2.q_2?,
            model: Any?,
            target: v2.j_2<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            callback(false)
            // Returning false in both callbacks leaves Glide to apply the result or failure to the
            // target as usual.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: v2.j_2<Drawable>?,
            dataSource: e2.a_2,
            isFirstResource: Boolean
        ): Boolean {
            callback(true)
            return false
        }

    }
}
