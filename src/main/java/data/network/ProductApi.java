/*
 * Declares three product operations keyed by a product ID string: observing, getting a FileSource,
 * and clearing.
 */
package data.network;

import io.reactivex.Observable;

public interface ProductApi {

    public Observable observeProduct(String productID);

    public FileSource getProductScreen(String productID);

    public void clearProduct(String productID);

}
