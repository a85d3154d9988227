/*
 * Pairs a load result with the slug for the next page, which SlugPagingSource stores after each
 * fetch.
 */
package app.paging

import com.sydarix.qub.common.CommonResult

class SlugPagingSourceResult<T>(
    commonResult: CommonResult<out T>,
    val slug: String?
) {
    /**
     * The cast turns the out-projected result into CommonResult<T> so loadData can return it.
     */
    val commonResult: CommonResult<T> = commonResult as CommonResult<T>

    /**
     * Compares both fields by value. This matches hashCode, which combines them with a multiplier
     * of 31 and uses 0 for a null slug.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SlugPagingSourceResult<*>) return false

        if (commonResult != other.commonResult) return false
        if (slug != other.slug) return false

        return true
    }

    override fun hashCode(): Int {
        var result = commonResult.hashCode()
        result = 31 * result + (slug?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SlugPagingSourceResult(commonResult=$commonResult, slug=$slug)"
    }
}
