package com.dorvofen.xytx.film.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.dorvofen.xytx.film.databinding.DialogFrontMatterAdTipBinding
import com.google.android.material.button.MaterialButton

/**
 * The front-matter wall's dialog: the tip text and a "k/N 观看" button that asks for the next reward
 * ad. It cannot be cancelled or closed; the wall ends when the caller finishes its activity.
 */
class RewardAdDialog(
    private val content: String,
    private val totalAdCount: Int,
    context: Context,
    private val onWatch: (MaterialButton) -> Unit
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogFrontMatterAdTipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
        binding.ivClose.visibility = View.GONE
        binding.tvTipContent.text = content
        binding.tvLookAd.text = "0/${totalAdCount} 观看"
        binding.tvLookAd.setOnClickListener { onWatch(binding.tvLookAd) }
    }
}
