/*
 * Finds the user's region for a feed, reading it from the session only when the feed is
 * regionalized.
 */
package feed.adapter

import app.session2.SessionRepository
import app.userregion.fromRegionCode
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.user.UserRegionEnum
import com.sydarix.qub.toolbox.BaseViewModel

class UserRegionResolver(private val authenticationService: SessionRepository) : BaseViewModel(){

    /**
     * Returns null for a null feed or one that is not regionalized; otherwise the session's region
     * code, null when there is no session, is mapped through fromRegionCode.
     */
    fun resolveUserRegion(feedDto: FeedDto?): UserRegionEnum? {
        var ure: UserRegionEnum? = null
        if (feedDto != null) {
            if (feedDto.isRegionalized) {
                val session = authenticationService.getUserSession()
                ure = fromRegionCode(session?.userRegion)
            }
        }
        return ure
    }
}
