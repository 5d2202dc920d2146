package repository;

import gb.cydatra.pro.domain.model.belvidor.BelviDorRequest;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * All methods suspend; marks is a raw List with an unchecked element type.
 */
public interface SearchHistoryApi {
    Object deleteBelviDorRequest(String id, Continuation continuation);

    Object checkMark(String mark, Continuation continuation);

    Object getBelviDorRequests(int page, Continuation<? super List<BelviDorRequest>> continuation);

    Object sendBelviDorRequest(String comment, List<String> marks, Continuation continuation);
}
