/*
 * Groups the contact-us person, route, social and website lists with the optional settings block.
 * It is visible only inside this file.
 */
package gb.cydatra.pro.data.mapper

import gb.cydatra.pro.data.source.api.response.contactus.GetContactUsResponse

private data class Items(
    val persons: List<CommunicationInfo.PersonInfo>,
    val routes: List<CommunicationInfo.RouteInfo>,
    val socials: List<CommunicationInfo.SocialInfo>,
    val websites: List<CommunicationInfo.WebsiteInfo>,
    val settings: GetContactUsResponse.Settings?
)
