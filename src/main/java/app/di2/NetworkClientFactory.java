package app.di2;

import android.content.Context;

import network.NetworkClient;

public final class NetworkClientFactory implements O4.b_2 {
  private final ContextModule module;

  private final O4.e_2 contextProvider;

  private NetworkClientFactory(ContextModule module, O4.e_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static NetworkClientFactory create(ContextModule module, O4.e_2 contextProvider) {
    return new NetworkClientFactory(module, contextProvider);
  }

  /**
   * Builds the NetworkClient through provideHelper with the given Context.
   */
  public static NetworkClient provideNetworkClient(ContextModule instance, Context context) {
    return O4.d_2.d(instance.provideHelper(context));
  }

  @Override
  public NetworkClient get() {
    // The Context is fetched from contextProvider on every call, not stored at creation.
    return provideNetworkClient(module, (Context)contextProvider.get());
  }
}
