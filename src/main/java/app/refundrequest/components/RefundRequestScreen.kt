/*
 * Renders a refund request form from a hoisted UI state and reports user input back only through
 * onEvent actions. The date and marks count are read-only text. The comment field shows
 * uiState.comment and sends each edit as an OnCommentInput action, so the text changes only when
 * the caller supplies a new state. The send button only dispatches OnSendRequestClick. A progress
 * indicator follows the form while uiState.isLoading is true.
 */
package app.refundrequest.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.belvidor.createrefundrequest.CreateRefundRequestUiState
import app.belvidor.createrefundrequest.CreateRefundRequestUiAction as UiAction
import app.res.ResourceIds
import app.theme.ThemeAccessor
import app.ui.input.AppTextFieldWithDecoration
import app.ui.progress.ProgressIndicatorComposable
import gb.cydatra.pro.domain.model.belvidor.BelviDorRequest
import ui.components.button.ButtonSecondary

@Composable
fun CreateRefundRequest(
    uiState: CreateRefundRequestUiState,
    onEvent: (UiAction) -> Unit = {},
) {
    // Read once per composition so the Done key action below can clear focus from the comment
    // field, which dismisses the keyboard.
    val focusManager = LocalFocusManager.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeAccessor.getColors().surface.background)
            .padding(top = 16.dp),
    ) {
        Text(
            text = stringResource(ResourceIds.dateLabel),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            color = ThemeAccessor.getColors().textSecondary,
            style = ThemeAccessor.getTypography().caption,
        )
        Text(
            text = uiState.dateString,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            color = ThemeAccessor.getColors().textPrimary,
            style = ThemeAccessor.getTypography().body,
        )
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = stringResource(ResourceIds.marksCountLabel),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            color = ThemeAccessor.getColors().textSecondary,
            style = ThemeAccessor.getTypography().caption,
        )
        // The count is converted straight to text with no formatting, so a marksCount of 24 shows
        // as "24".
        Text(
            text = uiState.marksCount.toString(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            color = ThemeAccessor.getColors().textPrimary,
            style = ThemeAccessor.getTypography().body,
        )
        Spacer(modifier = Modifier.height(24.dp))
        val commentLabel = stringResource(ResourceIds.commentLabel)
        val commentPlaceholder = stringResource(ResourceIds.commentPlaceholder)
        // This is a controlled field: typed text appears only after the caller handles
        // OnCommentInput and passes the new comment back in uiState. minLines = 10 keeps the box
        // ten lines tall even when it is empty.
        AppTextFieldWithDecoration(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            label = commentLabel,
            value = uiState.comment,
            placeholder = commentPlaceholder,
            singleLine = false,
            minLines = 10,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            onValueChange = { input ->
                onEvent(UiAction.OnCommentInput(input))
            },
        )
        // The weighted spacer takes whatever height is left in the full-size Column, which pins
        // the button bar to the bottom of the screen.
        Spacer(modifier = Modifier.weight(1f))
        // The shadow is applied before the background, so the bar is drawn as an elevated surface
        // over the form above it.
        Box(
            modifier = Modifier
                .shadow(
                    elevation = 16.dp,
                    ambientColor = ThemeAccessor.getColors().surface.shadow,
                    spotColor = ThemeAccessor.getColors().surface.shadow,
                )
                .background(ThemeAccessor.getColors().surface.background),
        ) {
            // No validation happens here, and the button is not disabled while loading. Handling
            // of the request is left to whoever receives OnSendRequestClick.
            ButtonSecondary(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                text = stringResource(ResourceIds.sendRequest),
                onClick = {
                    onEvent(UiAction.OnSendRequestClick)
                },
            )
        }
    }
    // Loading overlay shown while the request is being processed
    AnimatedVisibility(visible = uiState.isLoading) {
        // This is emitted after the Column rather than inside it. It covers the form only if the
        // caller's layout stacks its children, and fillMaxSize makes it take the whole available
        // area.
        ProgressIndicatorComposable(modifier = Modifier.fillMaxSize())
    }
}

/**
 * Shows the form with fixed sample values and a long comment, so the preview shows how the
 * multi-line field grows.
 */
@Preview
@Composable
private fun previewRefundRequest() {
    // onEvent keeps its empty default here, so typing and clicks in the preview have no effect.
    CreateRefundRequest(
        uiState = CreateRefundRequestUiState(
            marksCount = 24,
            dateString = "01.02.2025",
            comment = BelviDorRequest.longComment,
        ),
    )
}
