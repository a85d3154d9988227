package navigation

import com.sydarix.qub.common.media.dto.ChannelDto
import com.sydarix.qub.toolbox.ChannelDetailsNavDirections
import com.sydarix.qub.toolbox.multicontent.navigation.StepType
import x4.w_2

/**
 * Channel step keyed only by slug. The action and the route carry the same slug.
 */
class ChannelAction(private val dto: ChannelDto, private val factory: ContentActionFactory): StepData {
    override fun getAction(): StepArguments = factory.toChannelTarget(dto)
    override fun getType(): StepType = StepType.NAVIGATE
    override fun getDestination(): w_2 = ChannelDetailsNavDirections.create(dto.slug)
}
