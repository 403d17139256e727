/*
 * A plain dialog for entering complaint text: confirm passes non-empty text to onSubmit and
 * closes, and cancel calls onCancel and closes. onCreate inflates the binding first, because
 * setupWindow and bindListeners both rely on it.
 */
package com.dorvofen.xytx.film.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.dorvofen.xytx.film.databinding.DialogComplaintBinding
import org.dradanix.ioliya.base.ext.showToast

class ComplaintDialog(
    private val context: Context,
    private val onSubmit: ((String) -> Unit)?,
    private val onCancel: (() -> Unit)?
) : Dialog(context) {

    private var binding: DialogComplaintBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, since window features cannot be requested once content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogComplaintBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setupWindow()
        bindListeners()
    }

    private fun setupWindow() {
        val window = window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dm = getContext().resources.displayMetrics
        // Leaves 24 dp on each side; at density 3.0 on a 1080 px screen this is 72 × 2 = 144,
        // giving a 936 px window.
        val margin = (24 * dm.density).toInt() * 2
        val width = dm.widthPixels - margin
        val lp = WindowManager.LayoutParams().apply {
            this.width = width
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
            dimAmount = 0.5f
            // Without FLAG_DIM_BEHIND the dimAmount above has no effect.
            flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        }
        window.attributes = lp
        setCancelable(true)
        // Back or an outside tap dismisses without calling onCancel, which only the cancel button
        // triggers.
        setCanceledOnTouchOutside(true)
    }

    private fun bindListeners() {
        binding?.let { bind ->
            bind.btnCancel.setOnClickListener { onCancelClicked(it) }
            bind.btnConfirm.setOnClickListener { onSubmitClicked(bind, it) }
        }
    }

    private fun onSubmitClicked(bind: DialogComplaintBinding, v: View) {
        val text = bind.etSuggestionContent.text.toString()
        // Only the exact empty string is rejected; whitespace-only text is submitted.
        if (text == "") {
            showToast(context, "请详细叙述您所要投诉的内容!")
            return
        }
        onSubmit?.invoke(text)
        dismiss()
    }

    private fun onCancelClicked(v: View) {
        onCancel?.invoke()
        dismiss()
    }
}
