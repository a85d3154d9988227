/*
 * Maps a download state onto the visibility of a container, a status icon and a progress bar, and
 * picks the icon for a failed or a finished download.
 */
package com.sydarix.qub.toolbox

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.sydarix.qub.common.download.dto.DownloadState
import com.nurun.tva_sports.R

fun bindDownloadState(layout: View, progressBar: ProgressBar, imageView: ImageView, state: DownloadState?) {
    layout.visibility = when (state) {
        null, DownloadState.NONE -> View.GONE
        else -> View.VISIBLE
    }

    // INVISIBLE rather than GONE keeps the icon's space while the progress bar shows, so the
    // layout does not shift between DOWNLOADING and DOWNLOADED.
    imageView.visibility = when (state) {
        DownloadState.PENDING, DownloadState.DOWNLOADING -> View.INVISIBLE
        DownloadState.DOWNLOADED, DownloadState.ERROR -> View.VISIBLE
        else -> View.GONE
    }

    // Every state but ERROR, including null, gets the downloaded icon, though among those it is
    // visible only for DOWNLOADED.
    imageView.setImageResource(when (state) {
        DownloadState.ERROR -> R.drawable.ic_download_error
        else -> R.drawable.ic_downloaded
    })

    progressBar.visibility = when (state) {
        DownloadState.PENDING, DownloadState.DOWNLOADING -> View.VISIBLE
        else -> View.GONE
    }
}
