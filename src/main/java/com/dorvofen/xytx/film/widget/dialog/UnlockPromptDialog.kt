package com.dorvofen.xytx.film.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import com.dorvofen.xytx.film.databinding.DialogSearchTipBinding

/**
 * Asks the user to watch a reward video to unlock something. onAdContainer receives the banner
 * container once the view exists; the "look ad" button closes the dialog and calls onLookAd with
 * the shown content.
 */
class UnlockPromptDialog(
    context: Context,
    private val content: String,
    private val onLookAd: (String) -> Unit,
    private val onAdContainer: (FrameLayout) -> Unit
) : Dialog(context) {

    private lateinit var binding: DialogSearchTipBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogSearchTipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        binding.tvTipContent.text = content
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvLookAd.setOnClickListener {
            dismiss()
            onLookAd(content)
        }
        onAdContainer(binding.flBannerContainer)
    }
}
