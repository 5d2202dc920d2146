/*
 * Produces a kotlinx.coroutines.CoroutineScope by passing the dispatcher from dispatcherIoProvider
 * to CoroutineModule.provideIoScope. Each get reads the provider again and nothing is cached, so
 * every call asks the module for a scope.
 */
package app.di2;

public final class BindingFactory implements dagger.internal.Factory {
  private final CoroutineModule module;

  private final dagger.internal.Provider dispatcherIoProvider;

  private BindingFactory(CoroutineModule module, dagger.internal.Provider dispatcherIoProvider) {
    this.module = module;
    this.dispatcherIoProvider = dispatcherIoProvider;
  }

  public static BindingFactory create(CoroutineModule module, dagger.internal.Provider dispatcherIoProvider) {
    return new BindingFactory(module, dispatcherIoProvider);
  }

  /**
   * The kotlinx.coroutines.CoroutineDispatcher value is passed to provideIoScope; get casts what dispatcherIoProvider yields, so another type
   * throws ClassCastException.
   */
  public static kotlinx.coroutines.CoroutineScope provideBinding(CoroutineModule instance,
      kotlinx.coroutines.CoroutineDispatcher dispatcherIo) {
    // If provideIoScope returns a null scope, checkNotNullFromProvides throws NullPointerException
    // instead of returning null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideIoScope(dispatcherIo));
  }

  @Override
  public kotlinx.coroutines.CoroutineScope get() {
    return provideBinding(module, (kotlinx.coroutines.CoroutineDispatcher)dispatcherIoProvider.get());
  }
}
