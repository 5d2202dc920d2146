/*
 * Contract for building a ReportProblemViewModel from a payload supplied at call time.
 */
package app.ui.reportproblem;

import gb.cydatra.pro.ui.screen.reportproblem.ReportProblemPayload;

public interface ReportProblemPresenterCreator {
    ReportProblemViewModel create(ReportProblemPayload reportProblemPayload);
}
