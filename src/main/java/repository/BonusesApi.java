/*
 * Declares suspending loyalty and bonus calls that each take a Continuation and return Object,
 * either the result or the suspension marker.
 */
package repository;

import kotlin.coroutines.Continuation;

public interface BonusesApi {
    Object getLoyaltyAssignmentGoods(String assignmentId, Continuation continuation);

    Object loadBonusesHistory(int page, int pageSize, Continuation continuation);

    Object loadBonusesSummary(Continuation continuation);

    Object getLoyaltyHeader(Continuation continuation);

    Object getLoyaltyAssignments(String parentId, Continuation continuation);

    // Substitutes the default page size when bit 1 of the mask is set.
    static Object loadBonusesHistory$default(BonusesApi bonusesApi, int page, int pageSize, Continuation continuation, int mask, Object superCall) {
        // A non-null superCall is rejected before any default is applied.
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBonusesHistoryPage");
        }
        // Example: mask 2 with pageSize 0 calls loadBonusesHistory with 20; mask 0 passes the
        // caller's pageSize through.
        if ((mask & 2) != 0) {
            pageSize = 20;
        }
        return bonusesApi.loadBonusesHistory(page, pageSize, continuation);
    }
}
