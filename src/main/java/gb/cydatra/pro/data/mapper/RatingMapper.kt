/*
 * Maps the ratings response into the domain rating models. toRatingsData converts the general-info
 * block, passes isPriviVo through as canPriviVo, and converts each rating together with its photos
 * through the functions below. Values are copied across without null defaults.
 */
package gb.cydatra.pro.data.mapper

import gb.cydatra.pro.data.source.api.response.GeneralInfo
import gb.cydatra.pro.data.source.api.response.GetShopsForRatingsOrderTypeResponse
import gb.cydatra.pro.data.source.api.response.PhotosContainer
import gb.cydatra.pro.data.source.api.response.RatingResponse
import gb.cydatra.pro.data.source.api.response.Ratings
import gb.cydatra.pro.domain.model.PhotoWithPreview
import gb.cydatra.pro.domain.model.Rating
import gb.cydatra.pro.domain.model.RatingGeneralInfo
import gb.cydatra.pro.domain.model.RatingsData
import gb.cydatra.pro.domain.model.RatingsOrderType

fun RatingResponse.toRatingsData(): RatingsData = RatingsData(
    generalInfo = data.generalInfo.toRatingGeneralInfo(),
    canPriviVo = data.isPriviVo,
    ratings = data.ratings.map { it.toRating() },
)

fun GeneralInfo.toRatingGeneralInfo(): RatingGeneralInfo = RatingGeneralInfo(
    count = count,
    average = average,
    five = five,
    four = four,
    three = three,
    two = two,
    one = one,
)

fun Ratings.toRating(): Rating = Rating(
    reference = reference,
    rating = rating,
    name = name,
    isUserRating = isUserRating,
    date = date,
    comment = comment,
    photos = photos.map { it.toPhotoWithPreview() },
)

fun PhotosContainer.toPhotoWithPreview(): PhotoWithPreview = PhotoWithPreview(
    photo = photo,
    preview = preview,
)

/**
 * Unlike the mappers above, this one turns a missing name, direction or field into an empty
 * string, so the RatingsOrderType fields are never null.
 */
fun GetShopsForRatingsOrderTypeResponse.OrderTypeParam.toRatingsOrderType() = RatingsOrderType(
    name = name.orEmpty(),
    direction = direction.orEmpty(),
    field = field.orEmpty(),
)
