/*
 * Marker interface with no members, usable as a common type for dialogs.
 */
package gb.cydatra.pro.ui.model.dialog;

public interface DialogType {
}
