package com.sydarix.qub.toolbox.radio

import alvarix.AlvaRixViewModel
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.segments.SegmentListAdapter
import app.moremenu.MoreMenuFragment
import app.player.viewmodel.PlayerSharedViewModel
import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.toolbox.loadImage
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import touch.MediaSelectionListener
import touch.TrackStateMapChangeListener

/**
 * An audio block: the uncut audio of a broadcast and the list of its segments, loaded by the
 * block's slug. Selecting the uncut audio or a segment plays it, followed by the later segments.
 */
class AlvaRixFragment : MoreMenuFragment() {

    private val viewModel: AlvaRixViewModel by viewModel()
    private val mediaRepository: PlayerSharedViewModel by inject()

    private val segmentsAdapter = SectionedRecyclerViewAdapter()

    private var imageView: ImageView? = null
    private var titleView: TextView? = null
    private var descriptionView: TextView? = null
    private var uncutAudioView: TextView? = null

    private val segmentListener = object : MediaSelectionListener {
        override fun onMediaSelected(mediaItem: MediaItem2) {
            play(mediaItem as? AudioDto)
        }
    }

    private val downloadStatesListener = object : TrackStateMapChangeListener {
        @SuppressLint("NotifyDataSetChanged")
        override fun onTrackStateMapChanged() {
            segmentsAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_alva_rix, container, false)
        imageView = view.findViewById(R.id.alvaRixImage)
        titleView = view.findViewById(R.id.alvaRixTitle)
        descriptionView = view.findViewById(R.id.alvaRixDescription)
        uncutAudioView = view.findViewById(R.id.alvaRixUncutAudio)
        view.findViewById<RecyclerView>(R.id.alvaRixSegments).run {
            layoutManager = LinearLayoutManager(context)
            adapter = segmentsAdapter
        }
        return view
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = AlvaRixFragmentArgs.fromBundle(requireArguments())
        showToolbarWithTitle(args.alvaRixTitle)
        imageView.loadImage(args.alvaRixPicture, R.drawable.placeholder_podcast)
        viewModel.getImageUrl().observe(viewLifecycleOwner) { url -> url?.let { imageView.loadImage(it, R.drawable.placeholder_podcast) } }
        viewModel.getLabel().observe(viewLifecycleOwner) { titleView?.text = it }
        viewModel.getDescription().observe(viewLifecycleOwner) { descriptionView?.text = it }
        viewModel.getAlvaRix().observe(viewLifecycleOwner) { block ->
            uncutAudioView?.text = block.uncutAudio?.label
            uncutAudioView?.setOnClickListener { play(block.uncutAudio) }
        }
        viewModel.getSegments().observe(viewLifecycleOwner) { segments ->
            segmentsAdapter.addSection(SEGMENTS, SegmentListAdapter(
                segments.orEmpty(), segmentListener, moreMenuListener, viewModel.isAudioEnabled,
                downloadStatesListener, viewLifecycleOwner
            ))
            segmentsAdapter.notifyDataSetChanged()
        }
        viewModel.load(args.alvaRixSlug)
    }

    override fun onDestroyView() {
        imageView = null
        titleView = null
        descriptionView = null
        uncutAudioView = null
        view?.findViewById<RecyclerView>(R.id.alvaRixSegments)?.adapter = null
        super.onDestroyView()
    }

    private fun play(audio: AudioDto?) {
        if (audio == null) return
        mediaRepository.setQueueAndSelectTrack(viewModel.getPlayableItems(audio), audio.uuid)
    }

    private companion object {
        const val SEGMENTS = "segments"
    }
}
