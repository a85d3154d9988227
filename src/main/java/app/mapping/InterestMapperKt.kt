/*
 * Maps Interest records to InterestDto, turning the id into a string and replacing any missing
 * field with an empty string. Interests maps its primary and secondary lists separately, keeping
 * their order.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.Interest
import com.sydarix.pfu.mobile.service.v2.model.Interests
import com.sydarix.qub.common.media.dto.InterestDto
import com.sydarix.qub.common.media.dto.InterestsDto

fun Interest.toInterestDto() = InterestDto(
    id = id?.toString() ?: "",
    name = name ?: "",
    code = code ?: "",
    slug = slug ?: ""
)

fun Interests.toInterestsDto() = InterestsDto(
    primaries = primaries.toInterestDtos(),
    secondaries = secondaries.toInterestDtos()
)

fun List<Interest>.toInterestDtos(): List<InterestDto> {
    return map { it.toInterestDto() }
}
