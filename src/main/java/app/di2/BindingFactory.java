package app.di2;

public final class BindingFactory implements O4.b_2 {
  private final CoroutineModule module;

  private final O4.e_2 provider;

  private BindingFactory(CoroutineModule module, O4.e_2 provider) {
    this.module = module;
    this.provider = provider;
  }

  public static BindingFactory create(CoroutineModule module, O4.e_2 provider) {
    return new BindingFactory(module, provider);
  }

  /**
   * The fb.I value is passed to provideIoScope; get casts what provider yields, so another type
   * throws ClassCastException.
   */
  public static fb.M_2 provideBinding(CoroutineModule instance,
      fb.I registry) {
    return O4.d_2.d(instance.provideIoScope(registry));
  }

  @Override
  public fb.M_2 get() {
    return provideBinding(module, (fb.I)provider.get());
  }
}
