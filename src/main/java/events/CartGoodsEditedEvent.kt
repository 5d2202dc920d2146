package events

import gb.cydatra.pro.model.database.dbo.Goods

/** Posted on the old bus when goods leave the old cart to be edited: the goods of the removed row. */
class CartGoodsEditedEvent(val goods: Goods)
