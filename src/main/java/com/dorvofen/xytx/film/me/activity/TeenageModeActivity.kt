/*
 * An empty screen that hands an OtherShareVM to its base class and does nothing else.
 */
package com.dorvofen.xytx.film.me.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.dorvofen.xytx.film.databinding.ActivityTeenageModeBinding
import com.dorvofen.xytx.film.me.vm.OtherShareVM
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TeenageModeActivity : Hilt_TeenageModeActivity<OtherShareVM, ActivityTeenageModeBinding>() {
    /**
     * Returns the lazily created instance from the viewModels() delegate below.
     */
    override fun provideViewModel() = viewModel
    private val viewModel: OtherShareVM by viewModels()

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {

    }
}
