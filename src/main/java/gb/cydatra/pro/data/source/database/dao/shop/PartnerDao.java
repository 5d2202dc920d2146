/*
 * Data access for partner entities: on top of BaseDao it offers two Kotlin suspend queries, one
 * fetching a single partner by integer code and one yielding a list of PartnerWithShops results.
 */
package gb.cydatra.pro.data.source.database.dao.shop;

import kotlin.coroutines.Continuation;

import gb.cydatra.pro.data.source.database.dao.BaseDao;
import gb.cydatra.pro.data.source.database.entity.shop.PartnerEntity;
import gb.cydatra.pro.data.source.database.pojo.PartnerWithShops;

import java.util.List;

public interface PartnerDao extends BaseDao<PartnerEntity> {
    Object getPartnerByCode(int code, Continuation<? super PartnerEntity> continuation);

    Object getPartnersWithShops(Continuation<? super List<PartnerWithShops>> continuation);
}
