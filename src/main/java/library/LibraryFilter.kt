/*
 * Describes a library query: family type, owner and device type are read-only, while the sort
 * order is nullable and can be changed.
 */
package library

import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum

interface LibraryFilter {
    fun getFamilyType(): FamilyTypeEnum
    val owner: ContentOwnerEnum
    fun getDeviceType(): DeviceTypeEnum
    fun getSortOrder(): Int?
    fun setSortOrder(value: Int?)
}
