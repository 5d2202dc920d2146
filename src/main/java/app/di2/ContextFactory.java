package app.di2;

import android.content.Context;

public final class ContextFactory implements O4.b_2 {
  private final ContextHolder holder;

  private ContextFactory(ContextHolder holder) {
    this.holder = holder;
  }

  public static ContextFactory create(ContextHolder holder) {
    return new ContextFactory(holder);
  }

  /**
   * Reads the holder on each call, so it returns whatever Context the holder was given.
   */
  public static Context provideContext(ContextHolder instance) {
    return O4.d_2.d(instance.getContext());
  }

  @Override
  public Context get() {
    return provideContext(holder);
  }
}
