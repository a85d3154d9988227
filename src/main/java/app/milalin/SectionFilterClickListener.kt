/*
 * Fixes the generic section filter listener to video parent filter values.
 */
package app.milalin

import app.sectionfilter.SectionFilterListener
import com.sydarix.qub.common.media.dto.VideoParentSectionFilterEnum

interface SectionFilterClickListener : SectionFilterListener<VideoParentSectionFilterEnum>
