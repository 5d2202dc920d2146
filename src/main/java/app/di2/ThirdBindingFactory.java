package app.di2;

public final class ThirdBindingFactory implements dagger.internal.Factory {
  private final CoroutineModule module;

  private ThirdBindingFactory(CoroutineModule module) {
    this.module = module;
  }

  public static ThirdBindingFactory create(CoroutineModule module) {
    return new ThirdBindingFactory(module);
  }

  /**
   * Shares its kotlinx.coroutines.CoroutineDispatcher return type with ItemBindingFactory, so the factory chosen, not the type,
   * decides which value comes back.
   */
  public static kotlinx.coroutines.CoroutineDispatcher provideThirdBinding(CoroutineModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDefaultDispatcher());
  }

  @Override
  public kotlinx.coroutines.CoroutineDispatcher get() {
    return provideThirdBinding(module);
  }
}
