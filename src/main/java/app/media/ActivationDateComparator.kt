/*
 * Orders audios by activation time ascending, with null items or times first.
 */
package app.media

import com.sydarix.qub.common.media.dto.AudioDto

internal class ActivationDateComparator : Comparator<AudioDto> {

    override fun compare(o1: AudioDto?, o2: AudioDto?): Int {
        return compareValues(o1?.activationDateTime, o2?.activationDateTime)
    }

}
