package survey

import androidx.compose.ui.unit.dp

/** The survey's info blocks: their side padding and an image's height until its size is known. */
object SurveyComponentSizes {
    val horizontalPadding = 16.dp
    val placeholderHeight = 200.dp
}
