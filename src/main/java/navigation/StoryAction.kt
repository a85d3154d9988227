/*
 * Turns a story into a NAVIGATE step whose arguments and route both carry only the story slug; the
 * factory is used only for the arguments.
 */
package navigation

import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.toolbox.StoryDirections
import com.sydarix.qub.toolbox.multicontent.navigation.StepType
import androidx.navigation.NavDirections

class StoryAction(private val dto: StoryDto, private val factory: ContentActionFactory):
    StepData {
    override fun getAction(): StepArguments = factory.toStoryTarget(dto)
    override fun getType(): StepType = StepType.NAVIGATE
    override fun getDestination(): NavDirections = StoryDirections.actionToStory(dto.slug)
}
