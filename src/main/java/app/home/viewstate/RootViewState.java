/*
 * An empty Moxy view state: it extends raw MvpViewState, implements only MvpView and adds no
 * commands.
 */
package app.home.viewstate;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class RootViewState extends MvpViewState implements MvpView {}
