package com.sydarix.qub.toolbox

import androidx.navigation.NavDirections
import androidx.navigation.ActionOnlyNavDirections
import android.os.Bundle
import android.os.Parcelable
import com.sydarix.qub.common.media.player.ShufflePlayStatus
import com.nurun.tva_sports.R
import java.io.Serializable

public abstract class PlayerDirections private constructor() {
  public companion object {

    public fun actionFullScreenPlayerPop(): NavDirections = ActionOnlyNavDirections(R.id.actionNavigationFullscreenPlayerFragmentPop)

    public fun actionToFullScreenPlayer(
      trackUUID: String?,
      shouldAutoPlay: Boolean,
      inDownloadOnlyMode: Boolean,
      shufflePlayStatus: ShufflePlayStatus,
        liveMode: Boolean
    ): NavDirections = ActionToFullScreenPlayerFragment(trackUUID, shouldAutoPlay, inDownloadOnlyMode, shufflePlayStatus, liveMode)
  }

  /**
   * As a data class, equals, hashCode and toString come from all five constructor fields.
   */
  public data class ActionToFullScreenPlayerFragment(
    private val trackUUID: String?,
    private val shouldAutoPlay: Boolean,
    private val inDownloadOnlyMode: Boolean,
    private val shufflePlayStatus: ShufflePlayStatus,
    private val liveMode: Boolean
  ) : NavDirections {
    public override val actionId: Int get() = R.id.actionToFullScreenPlayerFragment

    public override val arguments: Bundle get() {
      val result = Bundle()
      // A null trackUUID is stored as a null entry, so the key is still present.
      result.putString("trackUUID", this.trackUUID)
      result.putBoolean("shouldAutoPlay", this.shouldAutoPlay)
      result.putBoolean("inDownloadOnlyMode", this.inDownloadOnlyMode)
      // If ShufflePlayStatus is neither Parcelable nor Serializable, no entry is written for it
      // and nothing is thrown.
      if (Parcelable::class.java.isAssignableFrom(ShufflePlayStatus::class.java)) {
        result.putParcelable("shufflePlayStatus", this.shufflePlayStatus as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ShufflePlayStatus::class.java)) {
        result.putSerializable("shufflePlayStatus", this.shufflePlayStatus as Serializable)
      }
      result.putBoolean("liveMode", this.liveMode)
      return result
    }
  }
}
