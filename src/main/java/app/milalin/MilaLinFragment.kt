/*
 * Shows the video parent section filters as a list in a recycler view. onCreateView inflates the
 * layout, finds the recycler view and stores both in binding. onViewCreated then builds a
 * SectionFilterAdapter over every enum value and attaches it. binding exists only between
 * onCreateView and onDestroyView, so each use goes through safe calls.
 */
package app.milalin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.header.OnHeaderListener
import app.typography.ComposableWrapper
import app.ui.binding.RecyclerContentBinding
import com.sydarix.qub.common.media.dto.VideoParentSectionFilterEnum
import com.nurun.tva_sports.R
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.ViewFinder

class MilaLinFragment(
    private val onHeaderListener: OnHeaderListener? = null
) : Fragment() {

    /**
     * Null outside the view lifecycle. onCreateView sets it and onDestroyView clears it, so the
     * fragment holds no destroyed view.
     */
    private var binding: RecyclerContentBinding? = null
    private var adapter: SectionFilterAdapter? = null
    /**
     * Koin injects this lazily with synchronized initialization on first access. It is then handed
     * to the adapter for styling items.
     */
    private val themeProvider: ComposableWrapper by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    /**
     * Resolved through Koin on first access, scoped to this fragment.
     */
    val viewModel: ParentFilterBase by viewModel()

    // Resolves the view model and then always fails.
    private fun observeFilters() {

        viewModel
        throw NullPointerException()
    }

    // Resolves the view model and then always fails.
    private fun observeSelection() {

        viewModel
        throw NullPointerException()
    }

    private fun createSectionFilterListener() = object : SectionFilterClickListener {

        override fun onFilterSelected(baseFilter: VideoParentSectionFilterEnum) {

            viewModel
            throw NullPointerException()
        }
    }

    private fun setupRecyclerView() {

        binding?.recyclerView?.visibility = View.VISIBLE
        // Tells RecyclerView that adapter changes never resize it, so it can skip a full relayout
        // when items change.
        binding?.recyclerView?.setHasFixedSize(true)
        // values() returns the constants in declaration order, so the list shows every filter in
        // that order.
        adapter = SectionFilterAdapter(
            createSectionFilterListener(),
            VideoParentSectionFilterEnum.values().toList(),
            themeProvider)
        binding?.recyclerView?.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.video_parent_filter_layout, container, false)
        // Fails at once with the resource name if the inflated layout lacks this id, rather than
        // failing later on a null view.
        val recyclerView = ViewFinder.findChildViewById(R.id.milaLinRecyclerView, rootView) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.milaLinRecyclerView))
        // Assumes the layout root is a ConstraintLayout; any other root type makes this cast
        // throw.
        val layout = rootView as ConstraintLayout
        binding = RecyclerContentBinding(layout, recyclerView)
        return layout
    }

    override fun onDestroyView() {

        // Detaching first unlinks the retained adapter field from the old recycler view, so the
        // destroyed view is not kept alive through it.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeSelection()
        // Runs after onCreateView, so binding is set and the adapter attaches to a live recycler
        // view.
        setupRecyclerView()
        observeFilters()
    }
}
