/*
 * Narrows the filter listener so that each selection arrives as a SectionFilterEnum value.
 */
package app.sectionfilter

import com.sydarix.qub.common.media.dto.SectionFilterEnum

interface SectionFilterEnumListener : SectionFilterListener<SectionFilterEnum>
