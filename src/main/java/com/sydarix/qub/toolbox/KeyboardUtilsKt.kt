/*
 * Extension helpers that show or hide the soft keyboard from an Activity, Fragment or View; the
 * Activity and Fragment forms hand off to the View form.
 */
package com.sydarix.qub.toolbox

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

fun Activity.hideKeyboard() {
    // With nothing focused, a new detached View stands in, and it has no window token to hide
    // against.
    val view = currentFocus ?: View(this)
    view.hideKeyboard()
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
    clearFocus()
}

fun Fragment.hideKeyboard() {
    activity?.hideKeyboard()
}

fun Activity.showKeyboard() {
    val view = currentFocus ?: View(this)
    view.showKeyboard()
}

fun View.showKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
}

fun Fragment.showKeyboard() {
    activity?.showKeyboard()
}
