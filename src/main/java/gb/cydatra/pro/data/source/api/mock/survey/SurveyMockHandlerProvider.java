/*
 * Dagger factory that builds a new SurveyMockHandler on each get() call, while getInstance returns
 * one shared provider created lazily by the JVM when InstanceHolder is first loaded.
 */
package gb.cydatra.pro.data.source.api.mock.survey;

import dagger.internal.Factory;

public final class SurveyMockHandlerProvider implements Factory<SurveyMockHandler> {

    private abstract static class InstanceHolder {
        static final SurveyMockHandlerProvider INSTANCE = new SurveyMockHandlerProvider();
    }

    public static SurveyMockHandlerProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static SurveyMockHandler createHandler() {
        return new SurveyMockHandler();
    }

    @Override
    public SurveyMockHandler get() {
        return createHandler();
    }
}
