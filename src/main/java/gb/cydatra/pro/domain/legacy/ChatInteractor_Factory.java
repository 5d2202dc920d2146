/*
 * Dagger factory for ChatInteractor: get() takes a UserApi from the stored provider and passes it
 * to newInstance, so every get() call constructs a new ChatInteractor.
 */
package gb.cydatra.pro.domain.legacy;

import repository.UserApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChatInteractor_Factory implements Factory {
  private final Provider userRepositoryProvider;

  private ChatInteractor_Factory(Provider userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static ChatInteractor_Factory create(Provider userRepositoryProvider) {
    return new ChatInteractor_Factory(userRepositoryProvider);
  }

  public static ChatInteractor newInstance(UserApi userRepository) {
    return new ChatInteractor(userRepository);
  }

  @Override
  public ChatInteractor get() {
    // The raw Provider returns Object, so if the binding is not a UserApi this line fails with a
    // ClassCastException.
    return newInstance((UserApi) userRepositoryProvider.get());
  }
}
