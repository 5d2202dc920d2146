package app.di2;

public final class ThirdBindingFactory implements O4.b_2 {
  private final CoroutineModule module;

  private ThirdBindingFactory(CoroutineModule module) {
    this.module = module;
  }

  public static ThirdBindingFactory create(CoroutineModule module) {
    return new ThirdBindingFactory(module);
  }

  /**
   * Shares its fb.I return type with ItemBindingFactory, so the factory chosen, not the type,
   * decides which value comes back.
   */
  public static fb.I provideThirdBinding(CoroutineModule instance) {
    return O4.d_2.d(instance.provideDefaultDispatcher());
  }

  @Override
  public fb.I get() {
    return provideThirdBinding(module);
  }
}
