package gb.cydatra.pro.model.api.response.dataContainer

import gb.cydatra.pro.model.api.response.RouteModel
import gb.cydatra.pro.model.api.response.SellerRepresentativeModel
import gb.cydatra.pro.data.source.database.dbo.Delivery

/**
 * Контейнер для ответа отправки данных об отзывах на сервер
 * **/

class SendReviewResponseDataContainer {
    /** Список доставок **/
    var deliveryList: List<Delivery> = listOf()

    /** Список представителей **/
    var sellerRepresentativeList: List<SellerRepresentativeModel> = listOf()

    /** Список маршрутов **/
    var routeList: List<RouteModel> = listOf()
}
