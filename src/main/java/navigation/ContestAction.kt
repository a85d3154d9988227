/*
 * Wraps a contest as a NAVIGATE step. The factory's arguments carry only the external URL, while
 * the route opens a slug webview with the slug and title.
 */
package navigation

import com.sydarix.qub.common.media.dto.ContestDto
import com.sydarix.qub.toolbox.SlugWebviewNavigationDirections
import com.sydarix.qub.toolbox.multicontent.navigation.StepType
import androidx.navigation.NavDirections

class ContestAction(private val dto: ContestDto, private val factory: ContentActionFactory): StepData {
    override fun getAction(): StepArguments = factory.toContestTarget(dto)
    override fun getType(): StepType = StepType.NAVIGATE
    override fun getDestination(): NavDirections = SlugWebviewNavigationDirections.actionToSlugWebview(dto.slug, dto.title)
}
