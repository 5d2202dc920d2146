/*
 * Abstract Moxy view type that adds no members to MvpView.
 */
package gb.cydatra.pro.ui.view;

import moxy.MvpView;

public abstract class CarPin implements MvpView {
}
