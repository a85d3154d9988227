/*
 * Hosts a list screen built on a SeeAllBinding layout: it inflates the binding, attaches a
 * subclass-built ContentPagingAdapter to the RecyclerView, observes progress and navigation on the
 * subclass's view model, and starts the first load. The order is onCreateView storing the binding,
 * then onViewCreated calling initialize, which sets up views, listeners, empty text, the recycler
 * view and load state before calling refreshData. refreshData asks shouldFetch before calling
 * fetchData, and it then calls updateUi in every case. The view getters return null outside the
 * view's lifetime because the binding is cleared in onDestroyView.
 */
package app.media.nav

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.moremenu.MoreMenuFragment
import app.ui.binding.SeeAllBinding
import com.nurun.tva_sports.R
import com.sydarix.qub.toolbox.BaseViewModel
import com.sydarix.qub.toolbox.observeNavigationTarget
import com.sydarix.qub.toolbox.observeProgressVisibility

/**
 * A base fragment that displays a list of content in a RecyclerView
 */
abstract class BaseContentListFragment : MoreMenuFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every view getter reads it with safe
     * calls, so they return null instead of failing when no view exists.
     */
    private var binding: SeeAllBinding? = null
    /**
     * False until a subclass sets it; when true, each configuration change delivered to the
     * fragment clears the list and reloads.
     */
    private var refreshOnConfigChange: Boolean = false
    /**
     * Assigned by setupRecyclerView; getAdapter throws UninitializedPropertyAccessException if it
     * is called before that.
     */
    private lateinit var adapter: ContentPagingAdapter

    protected open fun getFrameContainer(): FrameLayout? {
        return binding?.headerContainer
    }

    protected open fun getStateLayout(): LinearLayout? {
        return binding?.progressBarLayout?.linearLayout
    }

    protected open fun getRecyclerView(): RecyclerView? {
        return binding?.recyclerView
    }

    protected fun getBinding(): SeeAllBinding?{
        return binding
    }

    open protected fun getEmptyTextView(): TextView? {
        return binding?.emptyText
    }

    /**
     * Supplies the view model whose progress visibility and navigation target setupLoadState
     * observes.
     */
    abstract protected fun getLoadingStrategy(): BaseViewModel

    /**
     * The default value for a new fragment is true
     */
    open protected fun isPersistByDefault(): Boolean {
        return true
    }

    open protected fun getEmptyMessageResId(): Int {
        return R.string.empty_see_all
    }

    abstract protected fun createAdapter(): ContentPagingAdapter

    abstract protected fun fetchData(shouldRefreshData: Boolean, shouldPersistData: Boolean)

    abstract protected fun shouldFetch(shouldRefreshData: Boolean, shouldPersistData: Boolean): Boolean

    protected open fun refreshData(shouldRefreshData: Boolean, shouldPersistData: Boolean) {
        // updateUi runs even when shouldFetch returns false, so the screen is redrawn from current
        // state without a new fetch.
        if (shouldFetch(shouldRefreshData, shouldPersistData)) fetchData(shouldRefreshData, shouldPersistData)
        updateUi()
    }

    abstract protected fun updateUi()

    abstract protected fun setupViews()

    abstract protected fun setupListeners()

    protected open fun setupLoadState() {
        // Progress is only observed when a state layout exists, but navigation is observed in
        // every case, tied to the fragment rather than its view lifecycle.
        getStateLayout()?.let {
            observeProgressVisibility(
                viewLifecycleOwner,
                getLoadingStrategy(),
                it
            )
        }
        observeNavigationTarget(this, getLoadingStrategy())
    }

    protected open fun refreshAll() {
        val shouldRefreshData: Boolean = true
        // Forces a refresh and keeps the subclass's default persistence, for example true when
        // isPersistByDefault is not overridden.
        fetchWithLifecycle(shouldRefreshData, isPersistByDefault())
    }

    protected fun fetchWithLifecycle(shouldRefreshData: Boolean, shouldPersistData: Boolean) {
        // Empties the adapter before reloading so old items are not shown while new data arrives;
        // this needs setupRecyclerView to have already run.
        getAdapter().replaceData(lifecycle, listOf())
        refreshData(shouldRefreshData, shouldPersistData)
    }

    protected open fun setupLayoutManager() {
        getRecyclerView()?.layoutManager = LinearLayoutManager(context)
    }

    fun setAdapter(adapter: ContentPagingAdapter) {
        this.adapter = adapter
    }

    fun getAdapter():ContentPagingAdapter {
        return adapter
    }

    fun setBinding(binding: SeeAllBinding?) {
        this.binding = binding
    }

    protected fun showEmptyText() {
        getEmptyTextView()?.text = getString(getEmptyMessageResId())
    }

    protected fun setRefreshOnConfigChange(value: Boolean) {
        refreshOnConfigChange = value
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // For example, a rotation with refreshOnConfigChange true empties the list and calls
        // refreshData(true, isPersistByDefault()).
        if (refreshOnConfigChange) refreshAll()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setBinding(SeeAllBinding.inflate(inflater, container))
        return getBinding()?.root
    }

    override fun onDestroyView() {
        // Detaches the adapter while the RecyclerView is still reachable through the binding,
        // since the next line clears it.
        getRecyclerView()?.adapter = null
        setBinding(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    protected open fun initialize(){
        // setupRecyclerView creates the adapter, so it runs before the first refreshData; that
        // first load passes shouldRefreshData false.
        setupViews()
        setupListeners()
        showEmptyText()
        setupRecyclerView()
        setupLoadState()
        refreshData(false, isPersistByDefault())
    }

    protected fun setupRecyclerView() {
        getRecyclerView()?.setHasFixedSize(true)
        setupLayoutManager()
        // A new adapter is created on each view creation and replaces the one from any earlier
        // view.
        setAdapter(createAdapter())
        getRecyclerView()?.adapter = getAdapter()
    }

}
