/*
 * Observes LiveData only while the fragment's view lives, detaching when that view is destroyed.
 */
package com.sydarix.qub.toolbox

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> Fragment.observeWithViewLifecycle(data: LiveData<T>, observer: Observer<T>) =
    data.observe(viewLifecycleOwner, observer)
