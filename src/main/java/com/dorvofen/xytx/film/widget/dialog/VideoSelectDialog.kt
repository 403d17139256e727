package com.dorvofen.xytx.film.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import com.dorvofen.xytx.film.databinding.DialogCopyrightTipBinding

/**
 * Shown before a search result opens in the player. onAdContainer receives the banner container once the view
 * exists; the confirm button closes the dialog and calls onConfirm with the shown tip.
 */
class VideoSelectDialog(
    context: Context,
    private val onConfirm: (String) -> Unit,
    private val onAdContainer: (FrameLayout) -> Unit
) : Dialog(context) {

    private lateinit var binding: DialogCopyrightTipBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogCopyrightTipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        binding.tvTitle.text = "提示"
        binding.tvTipContent.text = "影片来自第三方网站，确定去播放吗？"
        binding.tvLookAd.text = "去播放"
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvLookAd.setOnClickListener {
            dismiss()
            onConfirm(binding.tvTipContent.text.toString())
        }
        onAdContainer(binding.flBannerContainer)
    }
}
