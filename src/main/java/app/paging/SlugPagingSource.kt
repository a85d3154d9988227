package app.paging

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingConfig
import com.sydarix.qub.common.CommonResult

abstract class SlugPagingSource<Value : Any> : LiveDataPagingSource<String, Value>() {

    /**
     * Key for the next page. attachLiveData sets it, and every fetch replaces it with the slug the
     * result returns.
     */
    private var slug: String? = null

    val pagingConfig: PagingConfig = PagingConfig(
        pageSize = 0,
        prefetchDistance = PREFETCH_SIZE,
        initialLoadSize = 0
    )

    override val keyReuseSupported: Boolean
        get() = true

    override fun computeNextKey(data: List<Value>?): String? {
        // A null or blank slug ends paging.
        return slug?.let { if (it.isNotBlank()) it else null }
    }

    override suspend fun loadData(params: LoadParams<String>, isFirstLoad: Boolean): CommonResult<List<Value>> {
        // The first load has no key, so it falls back to the slug given to attachLiveData.
        val entitySlug = params.key ?: slug
        // Without a slug query parameter the whole key is the slug, and a null key becomes an
        // empty string.
        val slug = parseSlug(entitySlug) ?: ""
        // Null for a plain slug. A non-numeric value throws NumberFormatException, which load
        // turns into LoadResult.Error.
        val offset = parseOffset(entitySlug)
        val count = parseCount(entitySlug)
        val sourceResult = fetchPage(isFirstLoad, slug, offset, count)
        // Must follow fetchPage and come before the page is built, because computeNextKey reads
        // this value.
        this.slug = sourceResult.slug
        return sourceResult.commonResult
    }

    abstract suspend fun fetchPage(isFirstLoad: Boolean, slug: String, offset: Int?, count: Int?): SlugPagingSourceResult<List<Value>>

    open fun attachLiveData(contentResponseLiveData: MutableLiveData<List<Value>>, isEmptyLiveData: MutableLiveData<Boolean>, slug: String?) {
        this.slug = slug
        super.configure(contentResponseLiveData, isEmptyLiveData, pagingConfig.pageSize, pagingConfig.prefetchDistance, pagingConfig.initialLoadSize)
    }

    private fun parseSlug(entitySlug: String?): String? {
        // slugs come over in two forms:
        // * page1: the slug itself
        // * page2+: a URL whose query holds the slug, offset and count
        return entitySlug?.let { Uri.parse(it).getQueryParameter("slug") } ?: entitySlug
    }

    private fun parseOffset(entitySlug: String?): Int? {
        // slugs come over in two forms:
        // * page1: the slug itself
        // * page2+: a URL whose query holds the slug, offset and count
        return entitySlug?.let { Uri.parse(it).getQueryParameter("offset") }?.toInt()
    }

    private fun parseCount(entitySlug: String?): Int? {
        // slugs come over in two forms:
        // * page1: the slug itself
        // * page2+: a URL whose query holds the slug, offset and count
        return entitySlug?.let { Uri.parse(it).getQueryParameter("count") }?.toInt()
    }

    companion object {
        private const val PREFETCH_SIZE = 5
    }
}
