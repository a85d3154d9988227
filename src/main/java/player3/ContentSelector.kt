package player3

import androidx.lifecycle.v_2
import com.sydarix.qub.common.media.dto.library.ContentDto
import fz.z_2

interface ContentSelector {
    fun addObserver(observer: v_2)
    fun observeContent(): z_2<Boolean>
    /**
     * Accepts null content, so implementations decide what a null argument returns.
     */
    fun canPlay(contentDto: ContentDto?): Boolean
}
