/*
 * Declares a suspending lookup of a user's items, wrapped in CommonResult.
 */
package app.user

import com.sydarix.qub.common.CommonResult

interface UserItemSource {
    suspend fun getItems(userId: String): CommonResult<List<Any>>
}
