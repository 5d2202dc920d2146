package repository;

import kotlin.coroutines.Continuation;

/**
 * Every method suspends; clearCache takes no data argument.
 */
public interface ProfileApi {
    Object getPopupForMainPage(Continuation<? super gb.cydatra.pro.domain.model.maininfo.MainInfo> continuation);

    Object clearCache(Continuation continuation);

    Object logButtonPressPopup(String documentId, String buttonId, Continuation continuation);
}
