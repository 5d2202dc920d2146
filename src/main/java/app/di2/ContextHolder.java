/*
 * Wraps one Context fixed at construction, and getContext returns that same reference every time.
 */
package app.di2;

import android.content.Context;

public class ContextHolder {
  private final Context context;

  public ContextHolder(Context context) {
    this.context = context;
  }

  public Context getContext() {
    return context;
  }
}
