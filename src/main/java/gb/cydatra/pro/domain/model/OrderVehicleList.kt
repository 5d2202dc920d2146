/*
 * Holds a wialonToken string together with a list of deliveries.
 */
package gb.cydatra.pro.domain.model

data class OrderVehicleList(val wialonToken: String, val deliveries: List<Delivery>)
