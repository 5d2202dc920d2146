package app.di2;

public final class ItemBindingFactory implements O4.b_2 {
  private final CoroutineModule module;

  private ItemBindingFactory(CoroutineModule module) {
    this.module = module;
  }

  public static ItemBindingFactory create(CoroutineModule module) {
    return new ItemBindingFactory(module);
  }

  /**
   * Same fb.I return type as ThirdBindingFactory; the two differ only in calling
   * provideIoDispatcher.
   */
  public static fb.I provideItemBinding(CoroutineModule instance) {
    return O4.d_2.d(instance.provideIoDispatcher());
  }

  @Override
  public fb.I get() {
    return provideItemBinding(module);
  }
}
