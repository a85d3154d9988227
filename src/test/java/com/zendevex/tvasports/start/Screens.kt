package com.zendevex.tvasports.start

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Lets the main looper and the app's background work run, a quarter second at a time, until [condition] holds. */
fun runUntil(condition: () -> Boolean) {
    repeat(160) {
        if (condition()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        Thread.sleep(20)
    }
}

/** The texts on screen under [view], of views and of Compose nodes (the feed's cards are Compose). */
fun screenTexts(view: View): List<String> {
    if (!view.isShown) return emptyList()
    fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
    val compose = (view as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode?.let { nodes(it) }.orEmpty()
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    return compose + when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { screenTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
