package myrate;

import O4.c_2;
import O4.e_2;

import gb.cydatra.pro.ui.screen.ratings.myrate.MyRatePayload;

public final class MyRateUseCaseImpl implements MyRateUseCase {

    private final MyRateDependencies dependencies;

    MyRateUseCaseImpl(MyRateDependencies dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * Wraps a new instance that delegates to these dependencies through c_2.a.
     */
    public static e_2 createProvider(MyRateDependencies dependencies) {
        return c_2.a(new MyRateUseCaseImpl(dependencies));
    }

    @Override
    public MyRateViewModel create(MyRatePayload arg) {
        // Each call builds a separate view model and calls get on every provider again.
        return dependencies.buildUseCase(arg);
    }
}
