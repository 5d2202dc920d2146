package repository;

import kotlin.coroutines.Continuation;

import gb.cydatra.pro.domain.model.User;

/**
 * sendToken and the phone and token accessors are synchronous; the other methods suspend and
 * return Object.
 */
public interface UserApi {
    void sendToken();

    String getPhone();

    String getToken();

    User getUser();

    Object clearWebViewCache(Continuation continuation);

    Object logout(Continuation continuation);

    Object getPurchaseRulesReport(Continuation continuation);

    Object getReports(Continuation<? super java.util.List<gb.cydatra.pro.domain.model.reports.Report>> continuation);

    Object clearImageCaches(Continuation continuation);

    Object getBalanceReport(Continuation continuation);

    void setPhone(String phone);

    void setToken(String token);

    Object deleteProfile(String shopReference, Continuation continuation);
}
