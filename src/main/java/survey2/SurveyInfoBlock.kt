/*
 * Draws one informational survey element as a title, body text or clickable image, and draws
 * nothing when that element's content is blank. The types of the neighbouring elements set the
 * vertical spacing, so a title directly followed by text reads as one block.
 */
package survey2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import gb.cydatra.pro.domain.model.survey.SurveyData.Info
import survey.SurveyComponentSizes
import theme.AppTheme

@Composable
fun SurveyInfoBlock(
    info: Info,
    previousElementType: Info.Type? = null,
    nextElementType: Info.Type? = null,
    onImageClick: () -> Unit
) {
    when (info.type) {
        Info.Type.TITLE -> if (info.title.isNotBlank()) {
            // Bottom padding drops to zero only when text follows. A title followed by an image,
            // or by nothing, keeps 16.dp.
            Text(
                text = info.title,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title2,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = SurveyComponentSizes.horizontalPadding)
                    .padding(top = 16.dp, bottom = if (nextElementType == Info.Type.TEXT) 0.dp else 16.dp),
            )
        }

        Info.Type.TEXT -> if (info.text.isNotBlank()) {
            // Top padding is zero only right after a title. With the title's zero bottom padding,
            // the gap between them is 0.dp rather than 16 + 16 = 32.dp.
            Text(
                text = info.text,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = SurveyComponentSizes.horizontalPadding)
                    .padding(top = if (previousElementType == Info.Type.TITLE) 0.dp else 16.dp, bottom = 16.dp),
            )
        }

        // Sizing the image, and hiding it when loading fails, are left to SurveyInfoImage.
        Info.Type.IMAGE -> if (info.imageUrl.isNotBlank()) {
            SurveyInfoImage(
                imageUrl = info.imageUrl,
                expandImage = info.expandImage,
                onImageClick = onImageClick,
            )
        }
    }
}
