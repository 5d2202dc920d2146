/*
 * Declares suspending product lookups: by barcode, certificates by article, and feeds for a
 * ProductFeedPlace. This is the same place type CatalogDao2 stores feeds under.
 */
package repository;

import kotlin.coroutines.Continuation;

import gb.cydatra.pro.domain.model.goods.Product;
import gb.cydatra.pro.domain.model.goods.ProductCertificate;
import gb.cydatra.pro.domain.model.goods.ProductFeed;
import gb.cydatra.pro.domain.model.goods.ProductFeedPlace;

import java.util.List;

public interface ProductFeedApi {
    /**
     * Resumes with one Product for the scanned barcode string.
     */
    Object searchByBarcode(String barcode, Continuation<? super Product> continuation);

    Object getProductCertificates(String article, Continuation<? super List<ProductCertificate>> continuation);

    Object loadProductFeeds(ProductFeedPlace place, Continuation<? super List<ProductFeed>> continuation);
}
