/*
 * Adapts ReportProblemPresenterFactory to the ReportProblemPresenterCreator interface. Callers
 * pass only the payload, and the factory supplies the injected dependencies.
 */
package app.ui.reportproblem;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import gb.cydatra.pro.ui.screen.reportproblem.ReportProblemPayload;

public final class ReportProblemPresenterCreatorImpl implements ReportProblemPresenterCreator {
    private final ReportProblemPresenterFactory factory;

    ReportProblemPresenterCreatorImpl(ReportProblemPresenterFactory factory) {
        this.factory = factory;
    }

    /**
     * InstanceFactory wraps one newly built creator, so the returned provider hands back that same
     * creator on every get.
     */
    public static Provider asProvider(ReportProblemPresenterFactory factory) {
        return InstanceFactory.create(new ReportProblemPresenterCreatorImpl(factory));
    }

    @Override
    public ReportProblemViewModel create(ReportProblemPayload payload) {
        return this.factory.createPresenter(payload);
    }
}
