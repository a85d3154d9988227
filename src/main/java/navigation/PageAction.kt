/*
 * Turns a page into a NAVIGATE step; the factory's arguments and the page route both take only the
 * slug and the title.
 */
package navigation

import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.toolbox.PageNavDirections
import com.sydarix.qub.toolbox.multicontent.navigation.StepType
import androidx.navigation.NavDirections

class PageAction(private val dto: PageDto, private val factory: ContentActionFactory): StepData  {
    override fun getAction(): StepArguments = factory.toPageTarget(dto)
    override fun getType(): StepType = StepType.NAVIGATE
    override fun getDestination(): NavDirections = PageNavDirections.createAction(dto.slug, dto.title)
}
