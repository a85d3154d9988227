package app.di

import app.speaker.DefaultSpeakerSupportPolicy
import app.speaker.SpeakerSupportPolicy

/**
 * Needs nothing from scope; each invoke returns a new DefaultSpeakerSupportPolicy.
 */
object EmptyStateFactory : (z00.a_2, w00.a_2) -> SpeakerSupportPolicy {
    override fun invoke(
        scope: z00.a_2,
        it: w00.a_2,
    ): SpeakerSupportPolicy = DefaultSpeakerSupportPolicy()
}
