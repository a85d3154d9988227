/*
 * Maps interests to InterestDto, one at a time, as lists, or as a primaries and secondaries pair,
 * with an empty string in place of each missing field.
 */
package app.mapping2

import com.sydarix.pfu.mobile.service.v2.model.Interest
import com.sydarix.pfu.mobile.service.v2.model.Interests
import com.sydarix.qub.common.media.dto.InterestDto
import com.sydarix.qub.common.media.dto.InterestsDto

fun toInterestDto(interest: Interest): InterestDto = InterestDto(
    id = interest.id?.toString() ?: "",
    name = interest.name ?: "",
    code = interest.code ?: "",
    // Interest ha slug
    slug = interest.slug ?: ""
)

fun toInterestsDto(interests: Interests): InterestsDto = InterestsDto(
    primaries = toInterestDtoList(interests.primaries),
    secondaries = toInterestDtoList(interests.secondaries)
)

/**
 * Keeps input order, and an empty list gives an empty list.
 */
fun toInterestDtoList(interests: List<Interest>): List<InterestDto> =
    interests.map(::toInterestDto)
