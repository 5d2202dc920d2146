package repository;

import kotlin.coroutines.Continuation;

import gb.cydatra.pro.domain.model.User;

/**
 * clearSession and the phone and token accessors are synchronous; the other methods suspend and
 * return Object.
 */
public interface UserApi {
    void clearSession();

    String getPhone();

    String getToken();

    User getUser();

    Object loadUserProfile(Continuation continuation);

    Object logout(Continuation continuation);

    Object deleteAccount(Continuation continuation);

    Object refreshProfile(Continuation<? super java.util.List<gb.cydatra.pro.domain.model.reports.Report>> continuation);

    Object requestSmsCode(Continuation continuation);

    Object resendCode(Continuation continuation);

    void setPhone(String phone);

    void setToken(String token);

    Object verifyCode(String code, Continuation continuation);
}
