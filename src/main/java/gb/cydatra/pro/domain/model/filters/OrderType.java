/*
 * Enumerates the sort orders a listing can use, each tied to a string resource id for its label.
 * getEntries returns every constant in declaration order from a list built once from values(), and
 * getNameRes gives the label id of one constant. Callers can iterate the entries and resolve each
 * label to fill a sort picker.
 */
package gb.cydatra.pro.domain.model.filters;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.res.ResourceIds;

public enum OrderType {
    RELEVANCY(ResourceIds.order_type_relevancy),
    POPULARITY(ResourceIds.order_type_popularity),
    NOVELTY(ResourceIds.order_type_novelty),
    PRICE_ASC(ResourceIds.order_type_price_asc),
    PRICE_DESC(ResourceIds.order_type_price_desc),
    SALE(ResourceIds.order_type_sale),
    NAME(ResourceIds.order_type_name),
    RATING(ResourceIds.order_type_rating),
    RATINGS_COUNT(ResourceIds.order_type_ratings_count);

    private static final EnumEntries<OrderType> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int nameRes;

    private OrderType(int nameRes) {
        this.nameRes = nameRes;
    }

    public static EnumEntries<OrderType> getEntries() {
        return ENTRIES;
    }

    public final int getNameRes() {
        return this.nameRes;
    }
}
