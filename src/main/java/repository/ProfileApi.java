package repository;

import kotlin.coroutines.Continuation;

/**
 * Every method suspends; saveProfile takes no data argument.
 */
public interface ProfileApi {
    Object loadProfile(Continuation<? super gb.cydatra.pro.domain.model.maininfo.MainInfo> continuation);

    Object saveProfile(Continuation continuation);

    Object updateProfileField(String field, String value, Continuation continuation);
}
