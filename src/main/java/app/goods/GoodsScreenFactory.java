/*
 * Builds a GoodsViewModel from a GoodsPayload supplied at runtime.
 */
package app.goods;

import gb.cydatra.pro.ui.screen.goods.GoodsPayload;
import gb.cydatra.pro.ui.screen.goods.GoodsViewModel;

public interface GoodsScreenFactory {
    GoodsViewModel create(GoodsPayload goodsPayload);
}
