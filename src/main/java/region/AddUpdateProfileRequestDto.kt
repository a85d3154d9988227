package region

import androidx.annotation.Keep

/**
 * Body of the account profile create and update requests.
 */
@Keep
data class AddUpdateProfileRequestDto(
    val name: String? = null,
    val avatarId: String? = null,
)
