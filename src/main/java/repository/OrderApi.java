/*
 * Declares suspending partner and support calls keyed by device, phone, shop and partner code,
 * plus an issue report with photos.
 */
package repository;

import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * All methods suspend. Most share String parameters, so swapped arguments compile silently.
 */
public interface OrderApi {
    /**
     * Order is imei, phone, shopId here.
     */
    Object getContractLimit(String imei, String phone, String shopId, Continuation continuation);

    Object requestCooperation(String imei, String phone, String shopId, int partnerCode, Continuation continuation);

    Object getPartnerContacts(String imei, String phone, int partnerCode, Continuation continuation);

    Object sendIssue(String phone, String email, String message, List<String> photos, Continuation continuation);

    /**
     * Order is imei, shopId, phone here, unlike getContractLimit and requestCooperation.
     */
    Object getSocialMedia(String imei, String shopId, String phone, int partnerCode, Continuation continuation);
}
