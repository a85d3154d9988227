package navigation

import com.sydarix.qub.common.media.dto.AlvaRixDto
import com.sydarix.qub.toolbox.AlvaRixNavigation
import com.sydarix.qub.toolbox.multicontent.navigation.StepType
import androidx.navigation.NavDirections

class AlvaRixAction(private val dto: AlvaRixDto, private val factory: ContentActionFactory): StepData {
    override fun getAction(): StepArguments = factory.toAlvaRixInfoTarget(dto)
    override fun getType(): StepType = StepType.NAVIGATE
    /**
     * The label falls back to empty when uncut audio is absent, as in toAlvaRixInfoTarget. The
     * last argument is always null.
     */
    override fun getDestination(): NavDirections = AlvaRixNavigation.create(
        dto.id,
        dto.slug,
        dto.uncutAudio?.label ?: "",
        null
    )
}
