/*
 * Exposes the Context held by a ContextHolder as an injectable binding. Each get asks the holder
 * again, and checkNotNullFromProvides rejects a null Context with NullPointerException.
 */
package app.di2;

import android.content.Context;

public final class ContextFactory implements dagger.internal.Factory {
  private final ContextHolder holder;

  private ContextFactory(ContextHolder holder) {
    this.holder = holder;
  }

  public static ContextFactory create(ContextHolder holder) {
    return new ContextFactory(holder);
  }

  public static Context provideContext(ContextHolder instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getContext());
  }

  @Override
  public Context get() {
    return provideContext(holder);
  }
}
