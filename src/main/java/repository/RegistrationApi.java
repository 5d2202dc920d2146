package repository;

import kotlin.coroutines.Continuation;

import gb.cydatra.pro.domain.model.auth.RegisterShopDraft;
import gb.cydatra.pro.domain.model.auth.RegistrationData;
import gb.cydatra.pro.domain.model.auth.VerifyResult;

/**
 * Declares registration and login steps. Suspending calls check a phone, send, resend and verify
 * codes, fetch registration data and request a contractor id. Synchronous calls read
 * RegistrationData and the last SMS query time and save or read a shop draft.
 */
public interface RegistrationApi {
    Object checkPhone(String phone, Continuation<? super String> continuation);

    /**
     * Synchronous; getShopDraft reads the draft back.
     */
    void saveShopDraft(RegisterShopDraft draft);

    /**
     * Suspends, while getRegistrationData reads synchronously.
     */
    Object fetchRegistrationData(Continuation continuation);

    /**
     * Phone, inn, shopCode and shopName are all Strings, so swapped arguments compile.
     */
    Object sendRegistrationCode(String phone, String inn, String shopCode, String shopName, Continuation<? super String> continuation);

    Object verifyRegistrationCode(String code, Continuation<? super VerifyResult> continuation);

    RegistrationData getRegistrationData();

    Object resendRegistrationCode(Continuation<? super String> continuation);

    Object resendLoginCode(Continuation<? super String> continuation);

    /**
     * Same name and long type as in SettingsPrefs.
     */
    long getLastSmsQueryTime();

    Object requestContractorId(String phone, String inn, String shopName, Continuation<? super String> continuation);

    RegisterShopDraft getShopDraft();
}
