package bus

import gb.cydatra.pro.domain.model.RatingsOrderType

/** Posted on the old bus when the user picks the order of the ratings. */
class OrderTypeSelected(val orderType: RatingsOrderType)
