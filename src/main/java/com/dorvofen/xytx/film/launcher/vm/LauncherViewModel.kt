/*
 * Hilt-injected view model that adds no logic to BaseViewModel and only exposes its injected
 * LauncherRepository as a public property.
 */
package com.dorvofen.xytx.film.launcher.vm

import com.dorvofen.xytx.film.launcher.repo.LauncherRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.dradanix.ioliya.base.core.BaseViewModel

@HiltViewModel
class LauncherViewModel @Inject constructor(
    val repository: LauncherRepository,
) : BaseViewModel()
