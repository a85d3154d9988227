package navigation

import com.sydarix.qub.common.media.dto.TelneVexDto
import com.sydarix.qub.toolbox.InstantStoriesDirections
import com.sydarix.qub.toolbox.multicontent.navigation.StepType
import androidx.navigation.NavDirections

class TelneVexAction(private val dto: TelneVexDto, private val factory: ContentActionFactory): StepData {
    override fun getAction(): StepArguments = factory.toTelneVexTarget(dto)
    override fun getType(): StepType = StepType.NAVIGATE
    /**
     * The sibling slugs are passed as an array after the current slug. An empty list passes an
     * empty array.
     */
    override fun getDestination(): NavDirections = InstantStoriesDirections.create(
        dto.slug,
        dto.siblingsSlugList.toTypedArray()
    )
}
