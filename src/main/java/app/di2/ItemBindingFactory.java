/*
 * Supplies the dispatcher that CoroutineModule.provideIoDispatcher returns. There are no
 * providers, so each get simply asks the module again, and checkNotNullFromProvides throws
 * NullPointerException on null.
 */
package app.di2;

public final class ItemBindingFactory implements dagger.internal.Factory {
  private final CoroutineModule module;

  private ItemBindingFactory(CoroutineModule module) {
    this.module = module;
  }

  public static ItemBindingFactory create(CoroutineModule module) {
    return new ItemBindingFactory(module);
  }

  /**
   * Same kotlinx.coroutines.CoroutineDispatcher return type as ThirdBindingFactory; the two differ only in calling
   * provideIoDispatcher.
   */
  public static kotlinx.coroutines.CoroutineDispatcher provideItemBinding(CoroutineModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideIoDispatcher());
  }

  @Override
  public kotlinx.coroutines.CoroutineDispatcher get() {
    return provideItemBinding(module);
  }
}
