/*
 * Builds the channel step: a NAVIGATE step whose arguments come from the shared factory and whose
 * route opens channel details by slug.
 */
package navigation

import com.sydarix.qub.common.media.dto.ChannelDto
import com.sydarix.qub.toolbox.ChannelDetailsNavDirections
import com.sydarix.qub.toolbox.multicontent.navigation.StepType
import androidx.navigation.NavDirections

class ChannelAction(private val dto: ChannelDto, private val factory: ContentActionFactory): StepData {
    override fun getAction(): StepArguments = factory.toChannelTarget(dto)
    override fun getType(): StepType = StepType.NAVIGATE
    override fun getDestination(): NavDirections = ChannelDetailsNavDirections.toChannelDetails(dto.slug)
}
