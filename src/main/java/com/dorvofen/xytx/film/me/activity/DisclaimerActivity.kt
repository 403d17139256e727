/*
 * Builds a disclaimer text whose middle part is a red, underline-free link, and lets the user file
 * a complaint from that link or from a separate button. Both paths open one shared
 * ComplaintDialog. Its submit callback sends the current user's id and the entered text to
 * OtherShareVM, and the view model's complaint result flow answers with a toast. The dialog is
 * kept in a field, so it is built once, reused, and released in onDestroy.
 */
package com.dorvofen.xytx.film.me.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.di.AppGlobals
import app.util2.ResultState
import com.dorvofen.xytx.film.ColorIds
import com.dorvofen.xytx.film.StringIds
import com.dorvofen.xytx.film.databinding.ActivityDisclaimerBinding
import com.dorvofen.xytx.film.me.vm.OtherShareVM
import com.dorvofen.xytx.film.widget.dialog.ComplaintDialog
import dagger.hilt.android.AndroidEntryPoint
import org.dradanix.ioliya.base.ext.collectLastWithLifecycle
import org.dradanix.ioliya.base.ext.setDebouncedClickListener
import org.dradanix.ioliya.base.ext.showToast

@AndroidEntryPoint
class DisclaimerActivity : Hilt_DisclaimerActivity<OtherShareVM, ActivityDisclaimerBinding>() {

    private val viewModel: OtherShareVM by viewModels()


    override fun initView(savedInstanceState: Bundle?) {
        setTitle2("免责声明")
        val tvContent = binding.tvContent
        val ssb = SpannableStringBuilder()
        ssb.append(resources.getString(StringIds.disclaimer_content_start))

        val colorSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                context,
                ColorIds.red_checked_color
            )
        )
        // Both offsets are taken after the opening text, so the click span and the colour span
        // cover exactly the middle text. For example, a 20-char start and a 6-char middle give the
        // range 20 to 26.
        val startLength = ssb.length
        val endLength = ssb.length
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                showComplaintDialog()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Turning off the underline leaves the red colour as the only visual cue for the
                // link.
                ds.isUnderlineText = false
            }
        }

        ssb.append(resources.getString(StringIds.disclaimer_content_center))
        ssb.setSpan(clickableSpan, endLength, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.setSpan(colorSpan, startLength, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // The closing text is appended after the spans are set, and the spans are exclusive at
        // their end, so the closing text stays plain.
        ssb.append(resources.getString(StringIds.disclaimer_content_end))
        tvContent.text = SpannedString(ssb)

        // The transparent highlight hides the tap highlight, and LinkMovementMethod is needed for
        // the ClickableSpan to receive taps at all.
        binding.tvContent.highlightColor = Color.TRANSPARENT
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()


        binding.tvComplaint.setDebouncedClickListener {
            showComplaintDialog()
        }

        // 投诉反馈结果
        viewModel.complaintResultFlow.collectLastWithLifecycle(lifecycle) {
            // Only the result "1" produces feedback; any other value is ignored.
            if (it == "1") {
                this@DisclaimerActivity.showToast("已经收到投诉")
            }
        }
    }

    private fun showComplaintDialog() {
        // The dialog is created lazily on first use. The isShowing check keeps a tap on the link
        // and a tap on the button from showing it twice.
        if (complaintDialog == null) {
            complaintDialog = ComplaintDialog(
                context = context,
                onSubmit = {
                    submitComplaint(it)
                },
                onCancel = { }
            )

        }
        complaintDialog?.takeIf { !it.isShowing }?.show()
    }

    private var complaintDialog: ComplaintDialog? = null

    private fun submitComplaint(content: String) {
        // With no logged-in user, the complaint is dropped without any message.
        val userInfo = AppGlobals.app.getUserInfo() ?: return
        viewModel.submitComplaint(userInfo.userId, content)
    }

    override fun initData() {
    }

    override fun provideViewModel(): OtherShareVM {
        return viewModel
    }

    override fun onError(event: ResultState.Failure) {
        super.onError(event)
        showToast(event.message.toString())
    }

    override fun onContextAttached() {
        super.onContextAttached()
        setNeedTitleBar(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog window from outliving the activity, and nulling the
        // field releases the reference.
        complaintDialog?.dismiss()
        complaintDialog = null
    }

}
