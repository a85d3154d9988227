/*
 * Supplies a LibraryFilter from a fixed family type, owner and device type, which defaults to
 * mobile. Its one mutable value is the sort order.
 */
package com.sydarix.qub.toolbox

import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import library.LibraryFilter

class ContentScreenConfig(
    private val familyType: FamilyTypeEnum,
    override val owner: ContentOwnerEnum,
    private var defaultScreenOrientation: Int? = null,
    private val deviceTypeEnum: DeviceTypeEnum = DeviceTypeEnum.MOBILE
) : LibraryFilter {
    override fun getFamilyType() = familyType

    override fun getDeviceType(): DeviceTypeEnum = deviceTypeEnum

    /**
     * Sort order is stored in defaultScreenOrientation, which is null unless passed in;
     * setSortOrder overwrites it in place.
     */
    override fun getSortOrder(): Int? {
        return defaultScreenOrientation
    }

    override fun setSortOrder(sortOrder: Int?) {
        this.defaultScreenOrientation = sortOrder
    }
}
