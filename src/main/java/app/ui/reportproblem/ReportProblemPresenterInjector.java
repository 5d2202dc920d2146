/*
 * Assigns the creator to the fragment's assistedFactory field; no other setup happens here.
 */
package app.ui.reportproblem;

public abstract class ReportProblemPresenterInjector {
    public static void injectCreator(ReportProblemFragment fragment, ReportProblemPresenterCreator creator) {
        fragment.assistedFactory = creator;
    }
}
