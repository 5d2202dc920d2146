package repository;

import kotlin.coroutines.Continuation;

import gb.cydatra.pro.domain.model.auth.RegisterShopDraft;
import gb.cydatra.pro.domain.model.auth.RegistrationData;
import gb.cydatra.pro.domain.model.auth.VerifyResult;

/**
 * The draft, data and timestamp accessors are synchronous. Every method taking a Continuation
 * suspends and returns its result or COROUTINE_SUSPENDED.
 */
public interface RegistrationApi {
    Object checkPhone(String phone, Continuation<? super String> continuation);

    void saveShopDraft(RegisterShopDraft draft);

    Object clearRegistration(Continuation continuation);

    Object sendRegistrationCode(String phone, String name, String shopName, String inn, Continuation<? super String> continuation);

    Object validateInn(String inn, Continuation<? super VerifyResult> continuation);

    RegistrationData getRegistrationData();

    Object loadRegistrationForm(Continuation<? super String> continuation);

    Object resumeRegistration(Continuation<? super String> continuation);

    long getRegistrationTimestamp();

    Object submitRegistration(String phone, String code, String name, Continuation<? super String> continuation);

    RegisterShopDraft getShopDraft();
}
