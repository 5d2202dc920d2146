/*
 * Partner profile with contact and social lists; site alone may be null.
 */
package gb.cydatra.pro.domain.model

data class PartnerInfo(
    val name: String,
    val logo: String,
    val description: String,
    val contacts: List<PartnerContact>,
    val socials: List<Social>,
    val site: Social?,
)
