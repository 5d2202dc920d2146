/*
 * Supplies a kotlinx.coroutines.CoroutineScope from CoroutineModule.provideDefaultScope and takes
 * no providers. Each get calls the module again, and a null scope throws NullPointerException
 * through checkNotNullFromProvides.
 */
package app.di2;

public final class SecondaryBindingFactory implements dagger.internal.Factory {
  private final CoroutineModule module;

  private SecondaryBindingFactory(CoroutineModule module) {
    this.module = module;
  }

  public static SecondaryBindingFactory create(CoroutineModule module) {
    return new SecondaryBindingFactory(module);
  }

  public static kotlinx.coroutines.CoroutineScope provideSecondaryBinding(CoroutineModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDefaultScope());
  }

  @Override
  public kotlinx.coroutines.CoroutineScope get() {
    return provideSecondaryBinding(module);
  }
}
