package app.videodetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import app.content3.ExceptionDto
import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.ExceptionActionEnum

/**
 * Player error shown over the video: the error's message and one button. A RETRY error's button
 * reloads the content; any other error's button leaves the player.
 */
class VideoPlayerErrorView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var listener: VideoPlayerErrorListener? = null
    private var exceptionDto: ExceptionDto? = null
    private val messageView: TextView
    private val button: Button

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_page_error, this)
        messageView = findViewById(R.id.pageErrorTextView)
        button = findViewById(R.id.reloadPageButton)
        button.setOnClickListener {
            if (exceptionDto?.dialogAction == ExceptionActionEnum.RETRY) listener?.onReload() else listener?.onRetry()
        }
    }

    fun setListener(listener: VideoPlayerErrorListener?) {
        this.listener = listener
    }

    fun setError(exceptionDto: ExceptionDto) {
        this.exceptionDto = exceptionDto
        messageView.setText(exceptionDto.errorMessageResId)
        button.setText(R.string.ok)
    }
}
