/*
 * Mutable seller holder filled in two independent steps: applySeller copies the representative's
 * profile fields, and applyRouteList derives the weekly schedule. Either can be called alone or
 * again, and each overwrites only its own fields.
 */
package gb.cydatra.pro.model.dto

import gb.cydatra.pro.model.api.response.RouteModel
import gb.cydatra.pro.model.api.response.SellerRepresentativeModel

class SellerDTO {

    //Представитель
    var reference: String? = null
    var fullName: String? = null
    var shopReference: String? = null
    var rating: Float? = null
    var reviewCount: Int? = null
    var description: String? = null
    var phone: String? = null
    var email: String? = null
    var sorting: Int? = null
    var isAllowedSMS: Boolean = false

    //Расписание
    var workSchedule: SellerWorkSchedule? = null

    fun applySeller(sellerRepresentative: SellerRepresentativeModel) {
        reference = sellerRepresentative.reference
        fullName = sellerRepresentative.fullName
        shopReference = sellerRepresentative.shopReference
        rating = sellerRepresentative.rating
        reviewCount = sellerRepresentative.reviewCount
        description = sellerRepresentative.description
        phone = sellerRepresentative.phone
        email = sellerRepresentative.email
        sorting = sellerRepresentative.sorting
        // A missing SMS permission from the model is stored as false.
        isAllowedSMS = sellerRepresentative.isAllowedSMS ?: false
    }


    fun applyRouteList(sellerRoutList: List<RouteModel>) {
        // Replaces any earlier schedule rather than merging with it.
        workSchedule = SellerWorkSchedule(sellerRoutList)
    }
}
