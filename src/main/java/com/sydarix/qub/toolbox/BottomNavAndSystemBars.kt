/*
 * Shows and hides an activity's bottom navigation view and its system bars. The bar helpers use
 * WindowInsetsController on Android R and above and the deprecated systemUiVisibility flags below
 * it; below R each call assigns a whole flag set, so a later call replaces the flags an earlier
 * one set.
 */
package com.sydarix.qub.toolbox

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.core.view.children
import androidx.core.view.isVisible
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nurun.tva_sports.R

/**
 * Does nothing when the activity is null or has no view with that id.
 */
fun hideBottomNav(activity: Activity?) {
    activity?.findViewById<BottomNavigationView>(R.id.bottomNavView)?.isVisible =
        false
}

/**
 * On R and above only the view is used, so a null view does nothing even when an activity is
 * given; below R only the activity is used.
 */
fun hideNavigationBars(view: View?, activity: Activity?) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        view?.windowInsetsController?.hide(WindowInsets.Type.navigationBars())
    } else {
        @Suppress("DEPRECATION")
        activity?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_IMMERSIVE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }
}

fun showNavigationBars(view: View?, activity: Activity?) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        view?.windowInsetsController?.show(WindowInsets.Type.navigationBars())
    } else {
        // Assigning instead of or-ing clears the hide and fullscreen flags and asks for dark
        // navigation icons.
        @Suppress("DEPRECATION")
        activity?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
    }
}

fun hideSystemBars(activity: Activity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        activity.window.insetsController?.hide(WindowInsets.Type.systemBars())
    } else {
        @Suppress("DEPRECATION")
        activity.window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            )
    }
}

fun showBottomNav(activity: Activity?) {
    activity?.findViewById<BottomNavigationView>(R.id.bottomNavView)?.isVisible = true
}

fun showSystemBars(activity: Activity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        activity.window.insetsController?.show(WindowInsets.Type.systemBars())
    } else {
        // SYSTEM_UI_FLAG_VISIBLE is zero, so every flag is cleared.
        @Suppress("DEPRECATION")
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }
}

/**
 * Returns false for an empty group; only direct children are checked.
 */
fun ViewGroup.hasVisibleChild(): Boolean = this.children.any { it.isVisible }
