package repository;

import kotlin.coroutines.Continuation;

/**
 * Every method suspends; saveProfile takes no data argument.
 */
public interface ProfileApi {
    Object loadProfile(Continuation continuation);

    Object saveProfile(Continuation continuation);

    Object updateProfileField(String field, String value, Continuation continuation);
}
