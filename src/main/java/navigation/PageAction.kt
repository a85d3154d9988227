package navigation

import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.toolbox.PageNavDirections
import com.sydarix.qub.toolbox.multicontent.navigation.StepType
import x4.w_2

/**
 * Page step. The action and the route use the same slug and title.
 */
class PageAction(private val dto: PageDto, private val factory: ContentActionFactory): StepData  {
    override fun getAction(): StepArguments = factory.toPageTarget(dto)
    override fun getType(): StepType = StepType.NAVIGATE
    override fun getDestination(): w_2 = PageNavDirections.createAction(dto.slug, dto.title)
}
