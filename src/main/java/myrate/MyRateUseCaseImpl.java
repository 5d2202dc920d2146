/*
 * Implements MyRateUseCase by forwarding each payload to MyRateDependencies.buildUseCase, so each
 * create returns a new view model. createProvider wraps one such object in a Dagger
 * InstanceFactory, whose get returns that same object every time.
 */
package myrate;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import gb.cydatra.pro.ui.screen.ratings.myrate.MyRatePayload;

public final class MyRateUseCaseImpl implements MyRateUseCase {

    private final MyRateDependencies dependencies;

    MyRateUseCaseImpl(MyRateDependencies dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * Wraps a new instance that delegates to these dependencies through InstanceFactory.create.
     */
    public static Provider createProvider(MyRateDependencies dependencies) {
        return InstanceFactory.create(new MyRateUseCaseImpl(dependencies));
    }

    @Override
    public MyRateViewModel create(MyRatePayload payload) {
        return dependencies.buildUseCase(payload);
    }
}
