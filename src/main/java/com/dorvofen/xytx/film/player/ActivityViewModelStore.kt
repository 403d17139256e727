/*
 * Returns the activity's ViewModel store when invoked, read from the activity on every call.
 */
package com.dorvofen.xytx.film.player

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStore(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
