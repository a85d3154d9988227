/*
 * A generic base fragment for a search screen, parameterised by the result type T, that builds its
 * views by hand into a SearchBinding and exposes them through open getters that are null outside
 * the view's lifetime. Typed text goes through a debounced listener to onQueryChanged, which
 * starts a view-model search, while LiveData observers for progress, empty state and results
 * switch between the progress bar, the placeholder and the result list. With an empty query, the
 * screen shows either the history child fragment, when the field has focus and history exists, or
 * the intro child fragment. The introAdded and historyAdded flags record whether each child has
 * already been added, so later calls show or rebind it instead. Subclasses supply both child
 * fragments, configure the result list and render each response.
 */
package search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.moremenu.MoreMenuFragment
import app.ui.binding.ActionBarBinding
import app.ui.binding.LinearLayoutBinding
import app.ui.binding.SearchBinding
import com.nurun.tva_sports.R
import com.sydarix.qub.toolbox.DebounceQueryTextListener
import com.sydarix.qub.toolbox.hideKeyboard
import com.sydarix.qub.toolbox.observeNavigationTarget
import org.koin.androidx.viewmodel.ext.android.viewModel
import search.historic.HistoricSearchFragment
import search3.SearchFragment2

abstract class SearchFragment<T> : MoreMenuFragment() {

    /**
     * Each child fragment is added while absent; later calls show or rebind it instead of adding
     * it a second time.
     */
    private var introAdded = false
    /**
     * Set on the first add in showHistoricFragment and never reset in this class, so from then on
     * the history child is only rebound through bindHistory.
     */
    private var historyAdded = false

    /**
     * Assigned in onCreateView and cleared in onDestroyView, so every view getter below yields
     * null outside that window and callers must use safe calls.
     */
    private var binding: SearchBinding? = null
    open val emptyFocusView get() = binding?.emptyFocusView
    open val historicFragmentFrameLayout get() = binding?.historicFragmentFrameLayout
    open val searchPlaceHolderGroup get() = binding?.searchPlaceHolderGroup
    open val searchPlaceholderImageView get() = binding?.searchPlaceholderImageView
    open val searchPlaceHolderMsgTextView get() = binding?.searchPlaceHolderMsgTextView
    open val searchPlaceHolderTitleTextView get() = binding?.searchPlaceHolderTitleTextView
    /**
     * Returns the LinearLayout held by the nested progress binding, not the binding itself.
     */
    open val searchProgressBarLayout get() = binding?.searchProgressBarLayout?.linearLayout
    open val searchResultRecyclerView get() = binding?.searchResultRecyclerView
    open val searchView get() = binding?.searchView

    private val viewModelDelegate by viewModel<SearchViewModel<*>>()

    /**
     * The cast is unchecked because generic type arguments are erased at runtime, so a mismatched
     * type parameter would not fail at this line.
     */
    @Suppress("UNCHECKED_CAST")
    open val viewModel: SearchViewModel<T> get() = viewModelDelegate as SearchViewModel<T>

    abstract val historicFragment : HistoricSearchFragment
    /**
     * May be null, and then showContentFragment and removeIntroFragment leave the intro container
     * untouched.
     */
    abstract val introFragment : SearchFragment2?

    private fun observeResultVisibility() {
        // Observers are bound to viewLifecycleOwner, so they stop with the view and are registered
        // again each time onViewCreated runs.
        viewModel.progressVisible.observe(viewLifecycleOwner) {
            updateResultsVisibility(it)
        }
    }

    private fun observeEmptyState() {
        viewModel.noResults.observe(viewLifecycleOwner) {
            updateEmptyState(it)
        }
    }

    private fun observeSearchResults() {
        // Each emission is rendered by the subclass before the intro child is dropped, the history
        // panel is hidden and the list is made visible.
        viewModel.results.observe(viewLifecycleOwner) {
            renderResponse(it)
            removeIntroFragment()
            resetSearchLayout()
            showResultsList()
        }
    }

    /**
     * Only reached with an empty query. Losing focus, or gaining it with no history, shows intro
     * content. Gaining focus while getHistory() holds, say, two entries takes the else branch and
     * swaps intro for history.
     */
    private fun updateFocusState(hasFocus: Boolean) = when {
        !hasFocus -> refreshContent()
        viewModel.getHistory().isEmpty() -> refreshContent()
        else -> {
            removeIntroFragment()
            showHistoricFragment()
        }
    }

    private fun restoreQuery() {
        viewModel.inputText.value?.let {
            searchView?.setQuery(it, false)
        }
    }

    private fun setFocusListener() {
        // Focus changes are ignored while text is typed, so the results stay on screen.
        searchView?.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (searchView?.query?.isEmpty() == true) updateFocusState(hasFocus)
        }
    }

    private fun setQueryListener() {
        // The isAdded check drops a debounced delivery that arrives after the fragment has been
        // detached.
        searchView?.setOnQueryTextListener(
            DebounceQueryTextListener(
                lifecycle = viewLifecycleOwner.lifecycle,
                lambda = {
                    if(isAdded) onQueryChanged(queryText = it)
                }
            )
        )
    }

    private fun setScrollListener() {
        searchResultRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reacts only to SCROLL_STATE_DRAGGING, the state for a user touch drag, so
                // programmatic scrolls leave the keyboard open.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboard()
                }

            }
        })
    }

    /**
     * A call while the fragment is absent adds it to introFragmentFrameLayout; later calls only show it.
     * The show is allowed to commit after state is saved, since refreshContent can run from
     * onResume or focus changes.
     */
    private fun showFragment(fragment: SearchFragment2) {
        if (!introAdded) {
            introAdded = true
            childFragmentManager.beginTransaction()
                    .add(R.id.introFragmentFrameLayout, fragment)
                    .commit()
        } else {
            childFragmentManager.beginTransaction()
                    .show(fragment)
                    .commitAllowingStateLoss()
        }
    }

    private fun showContentFragment() {
        // The history panel is hidden first, so this path never leaves history and intro showing
        // together.
        resetSearchLayout()

        introFragment?.let {
            showFragment(it)
        }
    }

    open fun removeIntroFragment() {
        introFragment?.let {
            // When the fragment is not visible, nothing changes and introAdded stays true, so the
            // next showFragment only shows the existing child again.
            if (isVisible) {
                introAdded = false
                childFragmentManager.beginTransaction().remove(it).commit()
            }
        }
    }

    open fun resetSearchLayout() {
        // Pairs with showHistoricFragment, which sets ADJUST_RESIZE, so the keyboard resizes the
        // window only while history is shown.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        historicFragmentFrameLayout?.visibility = View.GONE
    }

    /**
     * Setup and observe
     */

    open fun setupObservers() {
        observeSearchResults()
        observeResultVisibility()
        observeEmptyState()

        observeNavigationTarget(this, viewModel)
    }

    /**
     * Finishing a load shows the list but leaves the placeholder as it is, so updateEmptyState
     * decides whether the placeholder comes back.
     */
    open fun updateResultsVisibility(isLoading: Boolean) = when (isLoading) {
        true -> {
            searchPlaceHolderGroup?.visibility = View.GONE
            searchResultRecyclerView?.visibility = View.GONE
            searchProgressBarLayout?.visibility = View.VISIBLE
        }
        else -> {
            searchResultRecyclerView?.visibility = View.VISIBLE
            searchProgressBarLayout?.visibility = View.GONE
        }
    }

    /**
     * With noResults true, the placeholder gets the empty-state icon and texts and takes the
     * list's place.
     */
    open fun updateEmptyState(noResults: Boolean) = when (noResults) {
        true -> {
            searchPlaceholderImageView?.setImageResource(R.drawable.ic_sentiment_dissatisfied)
            searchPlaceHolderTitleTextView?.text = getString(R.string.search_empty_placeholder_title)
            searchPlaceHolderMsgTextView?.text = getString(R.string.search_empty_placeholder_msg)
            searchPlaceHolderGroup?.visibility = View.VISIBLE
            searchResultRecyclerView?.visibility = View.GONE
        }
        else -> {
            searchPlaceHolderGroup?.visibility = View.GONE
            searchResultRecyclerView?.visibility = View.VISIBLE
        }
    }

    /**
     * Non-empty text hides intro and history and searches. Empty text, for example after clearing
     * "abc", shows history if the field has focus and history exists, otherwise intro content, and
     * then hides both the placeholder and the list.
     */
    open fun onQueryChanged(queryText: String?) {
        when {
            !queryText.isNullOrEmpty() -> {
                resetSearchLayout()
                removeIntroFragment()
                viewModel.search(queryText)
            }
            else -> {
                if (searchView?.hasFocus() == true && !viewModel.getHistory().isEmpty()) {
                    showHistoricFragment()
                } else {
                    refreshContent()
                }
                searchPlaceHolderGroup?.visibility = View.GONE
                searchResultRecyclerView?.visibility = View.GONE
            }
        }
    }

    /**
     * The only branch is else, so every call hides the placeholder and shows the list.
     */
    open fun showResultsList() = when {
        else -> {
            searchPlaceHolderGroup?.visibility = View.GONE
            searchResultRecyclerView?.visibility = View.VISIBLE
        }
    }

    /**
     * Other (non-override) functions
     */

    open fun focusEmptyView() {
        // Moves focus from the search field onto emptyFocusView; onResume does this after showing
        // intro content.
        emptyFocusView?.requestFocus()

    }


    abstract fun setupResultList(resultRecyclerView: RecyclerView)

    open fun refreshContent() {
        // The isVisible guard keeps the intro fragment transactions from running while this
        // fragment is not visible.
        if (isVisible) showContentFragment()
    }

    open fun showHistoricFragment() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // The first call adds historicFragment with commit, and later calls ask it to bindHistory
        // instead. Both paths then make the container visible, and onResume reads that visibility
        // to decide whether to reopen history.
        if (!historyAdded) {
            historyAdded = true
            childFragmentManager.beginTransaction()
                .add(R.id.historicFragmentFrameLayout, historicFragment)
                .commit()
        } else {
            historicFragment.bindHistory()
        }

        historicFragmentFrameLayout?.visibility = View.VISIBLE
    }

    abstract fun renderResponse(response: T)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // onActivityCreated runs after onViewCreated, so the query restored there with
        // setQuery(..., false) is set before this listener exists and does not trigger a search.
        setQueryListener()
        setFocusListener()
    }

    /**
     * LifeCycle functions
     */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each view is looked up and checked. introFragmentFrameLayout and searchActionBar are
        // checked only for presence and are not kept in the binding.
        val layout = inflater.inflate(R.layout.fragment_search, container, false)

        // Every view of the layout is required; a missing one fails with its resource name
        fun <V : View> requiredView(id: Int): V =
            layout.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(layout.resources.getResourceName(id)))

        val emptyFocusView = requiredView<EditText>(R.id.emptyFocusView)
        val historicFragmentFrameLayout = requiredView<FrameLayout>(R.id.historicFragmentFrameLayout)
        requiredView<FrameLayout>(R.id.introFragmentFrameLayout)
        ActionBarBinding.bind(requiredView<View>(R.id.searchActionBar))
        val searchFilterRecyclerView = requiredView<RecyclerView>(R.id.searchFilterRecyclerView)
        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        val root = layout as ConstraintLayout
        val searchPlaceHolderGroup = requiredView<Group>(R.id.searchPlaceHolderGroup)
        val searchPlaceHolderMsgTextView = requiredView<TextView>(R.id.searchPlaceHolderMsgTextView)
        val searchPlaceHolderTitleTextView = requiredView<TextView>(R.id.searchPlaceHolderTitleTextView)
        val searchPlaceholderImageView = requiredView<ImageView>(R.id.searchPlaceholderImageView)
        val searchProgressBarLayout = LinearLayoutBinding.bind(requiredView<LinearLayout>(R.id.searchProgressBarLayout))
        val searchResultRecyclerView = requiredView<RecyclerView>(R.id.searchResultRecyclerView)
        val searchView = requiredView<SearchView>(R.id.searchView)

        binding = SearchBinding(
            root = root,
            emptyFocusView = emptyFocusView,
            historicFragmentFrameLayout = historicFragmentFrameLayout,
            searchFilterRecyclerView = searchFilterRecyclerView,
            searchPlaceHolderGroup = searchPlaceHolderGroup,
            searchPlaceHolderMsgTextView = searchPlaceHolderMsgTextView,
            searchPlaceHolderTitleTextView = searchPlaceHolderTitleTextView,
            searchPlaceholderImageView = searchPlaceholderImageView,
            searchProgressBarLayout = searchProgressBarLayout,
            searchResultRecyclerView = searchResultRecyclerView,
            searchView = searchView
        )

        return root
    }

    override fun onDestroyView() {
        // Adapters are detached before the binding is dropped, so the RecyclerViews no longer hold
        // them once the view is gone.
        binding?.searchResultRecyclerView?.adapter = null
        binding?.searchFilterRecyclerView?.adapter = null
        binding = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // queryLength is null when there is no search view, which fails the == 0 test. A non-empty
        // query also leaves the current results untouched.
        val queryLength = searchView?.query?.length

        if (queryLength == 0) {

            searchResultRecyclerView?.visibility = View.GONE

            when {
                // A history panel left visible is shown again with fresh data. Otherwise intro
                // content appears and focus moves off the search field.
                historicFragmentFrameLayout?.visibility == View.VISIBLE -> showHistoricFragment()
                else -> {
                    refreshContent()
                    focusEmptyView()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()

        searchView?.let { searchView ->
            if (searchView.hasFocus()) {
                // Clearing focus also fires the focus listener, which passes hasFocus false to
                // updateFocusState when the query is empty.
                searchView.clearFocus()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Puts the view model's last input back into the field without submitting it, before any
        // observer is attached.
        restoreQuery()
        setScrollListener()

        searchResultRecyclerView?.let { resultList ->
            setupResultList(resultList)
        }

        // Observers are registered after setupResultList, so results the LiveData already holds
        // reach a list that is configured.
        setupObservers()
    }


}
