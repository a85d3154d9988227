package app.multicontent.ui

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.s0_2
import androidx.compose.foundation.layout.u0_2
import androidx.compose.foundation.layout.v0_2
import androidx.compose.foundation.layout.x0_2
import androidx.compose.material3.t0_2
import androidx.compose.ui.e_2
import app.typography.ThemeTypographyProvider
import com.nurun.tva_sports.R
import compose.utils.AnimationLoader
import compose.utils.PlayButton
import compose.utils.RemoteImage
import navigation.NavigationStepHandler
import app.graphics.g0_2
import app.graphics.y_2
import ui.state.ItemUiState2
import ui.state.UiState2
import y0.e3_2
import y0.f_2
import y0.i_2
import y0.m_2
import y0.o_2
import y0.s_2
import y0.v4_2
import y0.v_2

@i_2
@m_2
fun content(
    state: UiState2,
    onMultiContentClickListener: NavigationStepHandler,
    nestedComposer: s_2,
    changed: Int
) {
    var registerRestartListener = changed
    val composeHashLock = nestedComposer.g(1679507235)
    // Bits 1 to 3 of changed belong to state and bits 4 to 6 to the listener. R is only asked when
    // the caller left that field at zero, and its answer sets 4 for true or 2 for false.
    if (changed and 14 == 0) {
        registerRestartListener = registerRestartListener or
                (if (composeHashLock.R(state)) 4 else 2)
    }
    if (changed and 112 == 0) {
        registerRestartListener = registerRestartListener or
                (if (composeHashLock.R(onMultiContentClickListener)) 32 else 16)
    }
    // Masking with 91 keeps bits 0, 1, 3, 4 and 6. The result is 18 only when bit 0 is clear, both
    // R calls returned false (2 + 16) and bits 3 and 6 are clear. A true from R adds 4 or 32,
    // which the mask drops, so the 2 or 16 is missing, the sum is no longer 18, and the body runs.
    // The body also runs whenever i() returns false.
    if (registerRestartListener and 91 != 18 || !composeHashLock.i()) {
        if (v_2.H()) {
            v_2.Q(
                1679507235, registerRestartListener, -1, "com.example.app.toolbox.multicontent.compose.CardStickyCollapsed (CardStickyCollapsed.kt:52)"
            )
        }
        // Only CardStickyItemUiState reaches core; every other state, including ones added later,
        // falls through to the shimmer.
        if (state is ItemUiState2.CardStickyItemUiState) {
            composeHashLock.x(2028867964)
            // Masking with 112 passes on only the listener's bits 4 to 6. The state field arrives
            // as zero, so core always calls R(state) itself.
            core(state, onMultiContentClickListener, composeHashLock, registerRestartListener and 112)
            composeHashLock.Q()
        } else {
            // Any other state shows the shimmer loading card
            composeHashLock.x(2028868045)
            val modifier = e_2.a_5
            // The placeholder's height comes from card_sticky_collapsed_height and its background
            // from card_default_background. The animation inside is given x0_2.e on the bare
            // modifier.
            val boxModifier = androidx.compose.foundation.a_2.d(
                x0_2.j(
                    x0_2.g(modifier, 0.0f, 1, null),
                    0.0f,
                    j2.f_2.b(R.dimen.card_sticky_collapsed_height, composeHashLock, 0),
                    1,
                    null
                ),
                j2.b_2.a(R.color.card_default_background, composeHashLock, 0),
                null,
                2,
                null
            )
            val measurePolicy = androidx.compose.foundation.layout.e_2.h(k1.b_2.a.o(), false)
            val compositeKeyHash = o_2.a(composeHashLock, 0)
            val localMap = composeHashLock.n()
            val materializedModifier = androidx.compose.ui.c_2.f(composeHashLock, boxModifier)
            val nodeFactory = androidx.compose.ui.node.g_2.M
            val nodeConstructor = nodeFactory.a()
            // o_2.b() runs whenever j() is not an f_2. The E() that follows opens the node that
            // the r() after the animation closes.
            if (composeHashLock.j() !is f_2) {
                o_2.b()
            }
            composeHashLock.E()
            if (composeHashLock.e()) {
                composeHashLock.T(nodeConstructor)
            } else {
                composeHashLock.o()
            }
            val updater = v4_2.a(composeHashLock)
            val setCompositeKeyHash = d0.m_2.q(
                nodeFactory,
                updater,
                measurePolicy,
                updater,
                localMap
            )
            // s runs when e() is true or when y() no longer equals compositeKeyHash, so an
            // unchanged value is not written again.
            if (updater.e() || updater.y() != compositeKeyHash) {
                d0.m_2.s(compositeKeyHash, updater, compositeKeyHash, setCompositeKeyHash)
            }
            v4_2.c(updater, materializedModifier, nodeFactory.f())
            val boxScope = h_2.a

            AnimationLoader.lottieAnimation(
                "shimmer_card13.json",
                x0_2.e(modifier, 0.0f, 1, null),
                composeHashLock,
                54,
                0
            )
            composeHashLock.r()
            composeHashLock.Q()
        }
        if (v_2.H()) {
            v_2.P()
        }
    } else {
        // This branch is reached only when the masked flags equal 18 and i() is true, and none of
        // the body above runs.
        composeHashLock.H()
    }
    val scope = composeHashLock.k()
    if (scope != null) {
        // The lambda rebuilds the call from the original changed with bit 0 forced on, not from
        // registerRestartListener. Bits added by the R checks above are therefore not carried
        // over, and they are worked out again on that call.
        scope.a { composer, _ ->
            content(
                state,
                onMultiContentClickListener,
                composer,
                e3_2.a(changed or 1)
            )
        }
    }
}

@i_2
@m_2
fun core(
    state: ItemUiState2.CardStickyItemUiState,
    onMultiContentClickListener: NavigationStepHandler,
    nestedComposer: s_2,
    changed: Int
) {
    var registerRestartListener = changed
    val composeHashLock = nestedComposer.g(-342743530)
    if (changed and 14 == 0) {
        registerRestartListener = registerRestartListener or
                (if (composeHashLock.R(state)) 4 else 2)
    }
    if (changed and 112 == 0) {
        registerRestartListener = registerRestartListener or
                (if (composeHashLock.R(onMultiContentClickListener)) 32 else 16)
    }
    if (registerRestartListener and 91 != 18 || !composeHashLock.i()) {

        if (v_2.H()) {
            v_2.Q(
                -342743530,
                registerRestartListener,
                -1,
                "com.example.app.toolbox.multicontent.compose.CardStickyCollapsedCore (CardStickyCollapsed.kt:74)"
            )
        }
        val textSubtitle = e_2.a_5
        // The click lambda hands state.stepData to the listener. It sits on the outer row
        // modifier, so it covers both the image box and the title column.
        val composeTextId = androidx.compose.foundation.c_2.d(
            c0_2.a(
                x0_2.g(
                    textSubtitle, 0.0f, 1, null
                ),
                IntrinsicSize.Min
            ),
            false,
            null,
            null,
            { onMultiContentClickListener.handleStep(state.stepData) },
            7,
            null
        )

        // Row: image box on the start side, title column on the end side
        val value = androidx.compose.foundation.layout.a_2.a
        val nestedIndent = value.f()
        val value2 = k1.b_2.a
        val placeable = s0_2.b(
            nestedIndent, value2.l(), composeHashLock, 0
        )
        val cmValueId = o_2.a(composeHashLock, 0)
        val walkLarge = composeHashLock.n()
        val appName = androidx.compose.ui.c_2.f(composeHashLock, composeTextId)
        val nodeFactory = androidx.compose.ui.node.g_2.M
        val md5Text = nodeFactory.a()
        if (composeHashLock.j() !is f_2) {
            o_2.b()
        }
        composeHashLock.E()
        if (composeHashLock.e()) {
            composeHashLock.T(md5Text)
        } else {
            composeHashLock.o()
        }
        val emptyMap = v4_2.a(composeHashLock)
        val itemPosition = d0.m_2.q(
            nodeFactory,
            emptyMap,
            placeable,
            emptyMap,
            walkLarge
        )
        if (emptyMap.e() || emptyMap.y() != cmValueId) {
            d0.m_2.s(cmValueId, emptyMap, cmValueId, itemPosition)
        }
        v4_2.c(emptyMap, appName, nodeFactory.f())
        val rowScope = v0_2.a
        // The image box and the title column both pass 1.0f to u0_2.c with the same rowScope.
        val modifier5 = x0_2.s(
            u0_2.c(rowScope, textSubtitle, 1.0f, false, 2, null), null, false, 3, null
        )
        val placeable2 = androidx.compose.foundation.layout.e_2.h(value2.o(), false)
        val presenterImpl = o_2.a(composeHashLock, 0)
        val walkName = composeHashLock.n()
        val boxModifier = androidx.compose.ui.c_2.f(composeHashLock, modifier5)
        val md5Docs = nodeFactory.a()
        if (composeHashLock.j() !is f_2) {
            o_2.b()
        }
        composeHashLock.E()
        if (composeHashLock.e()) {
            composeHashLock.T(md5Docs)
        } else {
            composeHashLock.o()
        }
        val emptyMap2 = v4_2.a(composeHashLock)
        val itemPosition2 = d0.m_2.q(
            nodeFactory,
            emptyMap2,
            placeable2,
            emptyMap2,
            walkName
        )
        if (emptyMap2.e() || emptyMap2.y() != presenterImpl) {
            d0.m_2.s(presenterImpl, emptyMap2, presenterImpl, itemPosition2)
        }
        v4_2.c(emptyMap2, boxModifier, nodeFactory.f())
        val boxScope = h_2.a
        RemoteImage(
            state.imageUrl,
            x0_2.g(textSubtitle, 0.0f, 1, null).let {
                // 1.7777778f is 16/9 written as a float.
                androidx.compose.foundation.layout.b_2.a(it, 1.7777778f, true)
            },
            state.placeholderImage,
            540,
            false,
            null,
            null,
            null,
            composeHashLock,
            3120,
            240
        )
        // Each optional overlay sits between its own x(...) and Q(). Both calls are outside the
        // if, so the pair runs whether or not the flag is set, and every slot uses a different
        // key.
        composeHashLock.x(1648043815)

        if (state.hasPlayButton) {
            val cmColorId = state.playButtonColor
            val cmBackgroundColorId = state.playButtonBackgroundColor
            // cmSize and cmPaddingValue both read small_spacing, so changing that dimen moves both
            // values.
            val cmSize = j2.f_2.b(
                R.dimen.small_spacing,
                composeHashLock,
                0
            )
            val cmPaddingValue = j2.f_2.b(
                R.dimen.small_spacing,
                composeHashLock,
                0
            )
            PlayButton.playButton(
                cmColorId,
                cmBackgroundColorId,
                R.dimen.card_sticky_collapsed_play_button_size,
                boxScope.a(
                    androidx.compose.foundation.layout.j0_2.l(
                        textSubtitle,
                        0f,
                        0f,
                        cmPaddingValue,
                        cmSize,
                        3,
                        null
                    ),
                    value2.c()
                ),
                composeHashLock,
                0,
                0
            )
        }
        composeHashLock.Q()
        composeHashLock.x(1648044449)

        if (state.isReserved) {
            d0.e0_2.a(
                j2.e_2.c(R.drawable.ic_permission_key_topright, composeHashLock, 0),
                null,
                boxScope.a(textSubtitle, value2.n()),
                null,
                null,
                0f,
                null,
                composeHashLock,
                56,
                120
            )
        }
        composeHashLock.Q()
        composeHashLock.x(-1413028571)

        if (!state.hasPermission) {
            val prefShipmentDisplay = j2.e_2.c(R.drawable.ic_permission, composeHashLock, 0)
            // integer and cmDiameterDp always hold the same dimen: spacing on tablet and
            // small_spacing otherwise.
            val integer = j2.f_2.b(
                if (state.isTablet) {
                    R.dimen.spacing
                } else {
                    R.dimen.small_spacing
                },

                composeHashLock,
                0
            )
            val cmDiameterDp = j2.f_2.b(
                if (state.isTablet) {
                    R.dimen.spacing
                } else {
                    R.dimen.small_spacing
                },

                composeHashLock,
                0
            )
            val cmBottomStart = 0f
            // The 0f arguments to j0_2.l sit exactly at the set bits of the trailing number. Here
            // 9 marks the first and fourth values, and cmBottomStart is the fourth. For the play
            // button, 3 marks the first two; for the live tag, 12 marks the last two.
            d0.e0_2.a(
                prefShipmentDisplay,
                null,
                boxScope.a(
                    androidx.compose.foundation.layout.j0_2.l(
                        textSubtitle,
                        0f,
                        cmDiameterDp,
                        integer,
                        cmBottomStart,
                        9,
                        null
                    ),
                    value2.n()
                ),
                null,
                null,
                0f,
                null,
                composeHashLock,
                56,
                120
            )
        }
        composeHashLock.Q()
        // This r() closes the image box opened by the second E(). The column's E() is closed by
        // the first of the two final r() calls, and the row's E() by the last one. Moving any of
        // them changes which node the following children are added to.
        composeHashLock.r()

        // Title column with the vertical gradient background
        val columnArrangement = value.b()
        val columnModifier = androidx.compose.foundation.a_2.b(
            x0_2.h(
                x0_2.c(u0_2.c(rowScope, textSubtitle, 1.0f, false, 2, null), 0.0f, 1, null),
                w2.h_2.f(1)
            ),
            y_2.a_2.g(
                y_2.b,
                arrayOf(
                    aw.l0_2.a(
                        0.0f,
                        g0_2.g(j2.b_2.a(R.color.card_sticky_title_background_top_color, composeHashLock, 0))
                    ),
                    aw.l0_2.a(
                        1.0f,
                        g0_2.g(j2.b_2.a(R.color.card_sticky_title_background_bottom_color, composeHashLock, 0))
                    )
                ),
                0.0f,
                0.0f,
                0,
                14,
                null
            ),
            null,
            0.0f,
            6,
            null
        )
        val columnMeasurePolicy = j_2.a(columnArrangement, value2.k(), composeHashLock, 6)
        val columnKeyHash = o_2.a(composeHashLock, 0)
        val columnLocalMap = composeHashLock.n()
        val materializedColumnModifier = androidx.compose.ui.c_2.f(composeHashLock, columnModifier)
        val columnConstructor = nodeFactory.a()
        if (composeHashLock.j() !is f_2) {
            o_2.b()
        }
        composeHashLock.E()
        if (composeHashLock.e()) {
            composeHashLock.T(columnConstructor)
        } else {
            composeHashLock.o()
        }
        val columnUpdater = v4_2.a(composeHashLock)
        val setColumnKeyHash = d0.m_2.q(
            nodeFactory,
            columnUpdater,
            columnMeasurePolicy,
            columnUpdater,
            columnLocalMap
        )
        if (columnUpdater.e() || columnUpdater.y() != columnKeyHash) {
            d0.m_2.s(columnKeyHash, columnUpdater, columnKeyHash, setColumnKeyHash)
        }
        v4_2.c(columnUpdater, materializedColumnModifier, nodeFactory.f())
        val columnScope = androidx.compose.foundation.layout.m_2.a
        composeHashLock.x(1648046331)

        if (state.isLive) {
            d0.e0_2.a(
                j2.e_2.c(
                    if (state.isTablet) {
                        R.drawable.ic_tag_live_medium
                    } else {
                        R.drawable.ic_tag_live_small
                    },

                    composeHashLock,
                    0
                ),
                null,
                androidx.compose.foundation.layout.j0_2.l(
                    textSubtitle,
                    j2.f_2.b(
                        R.dimen.twenty_dp_spacing,
                        composeHashLock,
                        0
                    ),
                    j2.f_2.b(
                        R.dimen.small_spacing,
                        composeHashLock,
                        0
                    ),
                    0f,
                    0f,
                    12,
                    null
                ),
                null,
                null,
                0f,
                null,
                composeHashLock,
                56,
                120
            )
        }
        composeHashLock.Q()
        val gridWidth = state.title
        val intent = if (state.isTablet) {
            // Each typography branch has its own x key, so switching isTablet never reuses the
            // other branch's slot.
            composeHashLock.x(1648047076)
            val quaternion = ThemeTypographyProvider.instance.resolveTypography(composeHashLock, 6).cardTitleLarge()
            composeHashLock.Q()

            quaternion
        } else {
            composeHashLock.x(1648047161)
            val ticketSettings = ThemeTypographyProvider.instance.resolveTypography(composeHashLock, 6).cardTitleSmall()
            composeHashLock.Q()

            ticketSettings
        }
        val cmTextColorId = j2.b_2.a(
            R.color.card_sticky_title_color,
            composeHashLock,
            0
        )
        val overflow = u2.p_2.a.b()
        val cmPaddingStartDp = j2.f_2.b(
            R.dimen.extra_small_spacing,
            composeHashLock,
            0
        )
        val integer2 = j2.f_2.b(
            R.dimen.small_spacing,
            composeHashLock,
            0
        )
        val cmLeftDp = j2.f_2.b(
            R.dimen.twenty_dp_spacing,
            composeHashLock,
            0
        )
        val cmValueId2 = j2.f_2.b(
            R.dimen.spacing,
            composeHashLock,
            0
        )
        // The padding values, in order, are twenty_dp_spacing, extra_small_spacing, spacing and
        // small_spacing; go by the dimen each one reads. The first value equals the live tag's
        // first padding value, so changing one without the other puts the tag and the title out of
        // line.
        t0_2.b(
            gridWidth,
            androidx.compose.foundation.layout.j0_2.k(
                textSubtitle,
                cmLeftDp,
                cmPaddingStartDp,
                cmValueId2,
                integer2
            ),
            cmTextColorId,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            overflow,
            false,
            3,
            0,
            null,
            intent,
            composeHashLock,
            0,
            3120,
            55288
        )
        composeHashLock.r()
        composeHashLock.r()
        if (v_2.H()) {
            v_2.P()
        }
    } else {
        composeHashLock.H()
    }
    val scope = composeHashLock.k()
    if (scope != null) {
        scope.a { composer, _ ->
            core(
                state,
                onMultiContentClickListener,
                composer,
                e3_2.a(changed or 1)
            )
        }
    }
}
