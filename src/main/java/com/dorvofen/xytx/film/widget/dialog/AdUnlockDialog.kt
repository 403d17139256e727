package com.dorvofen.xytx.film.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import com.dorvofen.xytx.film.databinding.DialogNeedFilmTipBinding

/**
 * The tip shown before a film request: "看广告" dismisses it and runs onContinueCallback (the
 * caller shows its reward ad); the close icon only dismisses. onFragmentCallback receives the
 * banner container once the view exists.
 */
class AdUnlockDialog(
    context: Context,
    private val onContinueCallback: () -> Unit,
    private val onFragmentCallback: (FrameLayout) -> Unit
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val bind = DialogNeedFilmTipBinding.inflate(layoutInflater)
        setContentView(bind.root)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        bind.ivClose.setOnClickListener { dismiss() }
        bind.tvLookAd.setOnClickListener {
            dismiss()
            onContinueCallback()
        }
        onFragmentCallback(bind.flBannerContainer)
    }
}
