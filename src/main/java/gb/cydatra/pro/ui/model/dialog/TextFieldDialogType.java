package gb.cydatra.pro.ui.model.dialog;

import kotlin.jvm.functions.Function1;

/**
 * State of a dialog's text field: the current text, whether to show an error, and the callback for
 * edits.
 */
public interface TextFieldDialogType {

  String getText();

  boolean getShowError();

  Function1 getOnValueChange();

}
