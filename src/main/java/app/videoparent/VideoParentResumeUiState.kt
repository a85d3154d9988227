/*
 * Immutable snapshot of the resume button; progress fields default to empty.
 */
package app.videoparent

data class VideoParentResumeUiState(
    val title: String,
    val buttonLabel: String,
    val slug: String,
    val sourceContentId: String,
    val progress: Int = 0,
    val progressLabel: String = ""
)
