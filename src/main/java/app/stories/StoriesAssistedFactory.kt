package app.stories

import gb.cydatra.pro.ui.screen.stories.StoriesPayload

/** Builds the stories screen's view model for the fragment's payload (the assisted factory, by hand). */
fun interface StoriesAssistedFactory {
    fun create(payload: StoriesPayload): StoriesViewModel
}
