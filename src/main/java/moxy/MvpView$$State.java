package moxy;

import moxy.viewstate.MvpViewState;

/**
 * The view state that Moxy's processor generates for a presenter whose view is plain MvpView: it
 * has no commands to record or replay.
 */
public class MvpView$$State extends MvpViewState<MvpView> implements MvpView {
}
