package app.di2;

public final class SecondaryBindingFactory implements O4.b_2 {
  private final CoroutineModule module;

  private SecondaryBindingFactory(CoroutineModule module) {
    this.module = module;
  }

  public static SecondaryBindingFactory create(CoroutineModule module) {
    return new SecondaryBindingFactory(module);
  }

  /**
   * Needs nothing but the module; every get call asks provideDefaultScope again.
   */
  public static fb.M_2 provideSecondaryBinding(CoroutineModule instance) {
    return O4.d_2.d(instance.provideDefaultScope());
  }

  @Override
  public fb.M_2 get() {
    return provideSecondaryBinding(module);
  }
}
