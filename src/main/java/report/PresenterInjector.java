/*
 * Member injection for ReportFragment: sets its assistedFactory field to the given
 * ReportPresenterCreator.
 */
package report;

public abstract class PresenterInjector {
    public static void injectPresenter(ReportFragment reportFragment, ReportPresenterCreator reportPresenterCreator) {
        reportFragment.assistedFactory = reportPresenterCreator;
    }
}
