package app.di2;

public final class BindingFactory implements dagger.internal.Factory {
  private final CoroutineModule module;

  private final dagger.internal.Provider provider;

  private BindingFactory(CoroutineModule module, dagger.internal.Provider provider) {
    this.module = module;
    this.provider = provider;
  }

  public static BindingFactory create(CoroutineModule module, dagger.internal.Provider provider) {
    return new BindingFactory(module, provider);
  }

  /**
   * The kotlinx.coroutines.CoroutineDispatcher value is passed to provideIoScope; get casts what provider yields, so another type
   * throws ClassCastException.
   */
  public static kotlinx.coroutines.CoroutineScope provideBinding(CoroutineModule instance,
      kotlinx.coroutines.CoroutineDispatcher registry) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideIoScope(registry));
  }

  @Override
  public kotlinx.coroutines.CoroutineScope get() {
    return provideBinding(module, (kotlinx.coroutines.CoroutineDispatcher)provider.get());
  }
}
