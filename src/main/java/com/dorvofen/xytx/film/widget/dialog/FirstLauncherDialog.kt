/*
 * Presents a non-cancelable first-launch dialog at 80% of screen width, with exit and enter
 * buttons and text linking to the user agreement and privacy policy. Callers chain
 * setFragmentManager and the two listener setters, then call showSafely. onViewCreated sizes the
 * window, wires the buttons and installs the spanned text from buildAgreementText. Exit dismisses
 * and then notifies, while enter only forwards the dialog and button to its listener, which
 * decides whether to close it. The binding is valid only between onCreateView and onDestroyView.
 */
package com.dorvofen.xytx.film.widget.dialog

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.button.MaterialButton
import com.dorvofen.xytx.film.ColorIds
import com.dorvofen.xytx.film.StringIds
import com.dorvofen.xytx.film.databinding.DialogFirstLauncherBinding
import com.dorvofen.xytx.film.me.activity.WebAgreementActivity
import org.dradanix.ioliya.base.ext.ScreenUtil
import org.dradanix.ioliya.base.ext.setDebouncedClickListener
import android.graphics.Color
import kotlin.Pair

/**
 * 首次启动对话框
 *
 * - 80%屏幕宽度
 * - 内容文本支持用户协议、隐私政策超链接
 * - 退出、进入两个按钮
 */
class FirstLauncherDialog : DialogFragment() {

    private var _binding: DialogFirstLauncherBinding? = null

    /**
     * Throws NullPointerException if read outside the view lifecycle, so only view callbacks
     * should use it.
     */
    private val binding get() = _binding!!

    /**
     * Set only by setFragmentManager; showSafely throws while it is null.
     */
    private var fragmentManager: FragmentManager? = null

    /** 退出回调 */
    private var onExitListener: (() -> Unit)? = null

    /** 进入回调 */
    private var onEnterListener: ((FirstLauncherDialog, MaterialButton) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog can then only close through the exit button or through the enter listener.
        isCancelable = false
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFirstLauncherBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 背景透明
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            // 80%屏幕宽度
            attributes = attributes.apply {
                // 80% of the screen width, truncated, e.g. 1080 px gives 864; the height follows
                // the content.
                width = (ScreenUtil.getScreenMetrics().widthPixels * 0.8f).toInt()
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
            setDimAmount(0.4f)
        }

        // 设置退出按钮点击事件
        binding.btnExit.setDebouncedClickListener { btn ->
            onExitClicked(btn as TextView)
        }

        // 设置进入按钮点击事件
        binding.btnEnter.setDebouncedClickListener { btn ->
            onEnterClicked(btn as MaterialButton)
        }

        // 设置隐私政策文本（可点击的超链接的文本标签。只能使用movementMethod。）
        binding.tvPrivacyTips.text = buildAgreementText()
        // Removes the background tint the TextView draws over a pressed link span.
        binding.tvPrivacyTips.highlightColor = Color.TRANSPARENT
        // ClickableSpan clicks are only delivered when a LinkMovementMethod handles the TextView's
        // touches.
        binding.tvPrivacyTips.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 安全显示 Dialog
     */
    fun showSafely() {
        val manager = fragmentManager
        if (manager == null) {
            throw IllegalStateException("FirstLauncherDialog: FragmentManager 未设置")
        }
        // Managers that already hold the dialog or have saved state are skipped, so a repeat call
        // or a call after onSaveInstanceState does nothing instead of throwing.
        if (isAdded || manager.isStateSaved) {
            return
        }
        show(manager, "FirstLauncherDialog")
    }

    /**
     * 退出按钮点击
     */
    private fun onExitClicked(view: TextView) {
        // The dialog is closed before the exit listener runs.
        dismissAllowingStateLoss()
        dismiss()
        onExitListener?.invoke()
    }

    /**
     * 进入按钮点击
     */
    private fun onEnterClicked(button: MaterialButton) {
        // Nothing is dismissed here; the listener receives the dialog so it can close it itself.
        onEnterListener?.invoke(this, button)
    }

    /**
     * 设置退出回调
     */
    fun setOnExitListener(listener: () -> Unit): FirstLauncherDialog {
        this.onExitListener = listener
        return this
    }

    /**
     * 设置进入回调
     */
    fun setOnEnterListener(listener: (FirstLauncherDialog, MaterialButton) -> Unit): FirstLauncherDialog {
        this.onEnterListener = listener
        return this
    }

    /**
     * 设置 FragmentManager（链式调用）
     */
    fun setFragmentManager(manager: FragmentManager): FirstLauncherDialog {
        this.fragmentManager = manager
        return this
    }

    /**
     * 构建隐私政策和用户协议文本
     */
    private fun buildAgreementText(): SpannedString {
        // Assembles the text in this order: start, start1, the linked user label, 和, the linked
        // privacy label, start2, content1Start, the same two labels again with no-op click spans,
        // content1End and the content tip. Each label's click span and colour span cover one
        // range, from the length before the append to the length after it.
        val agreementText = SpannableStringBuilder()
        val agreementContentTip = resources.getString(StringIds.agreement_content_tip)
        val agreementTipsUser = resources.getString(StringIds.agreement_tips_user)
        val agreementTipsPrivacy = resources.getString(StringIds.agreement_tips_privacy)
        agreementText.append(resources.getString(StringIds.start))
        agreementText.append(resources.getString(StringIds.start1))
        // requireContext throws unless the fragment is attached; this method is only called from
        // onViewCreated, where it is attached.
        val colorUser = ContextCompat.getColor(requireContext(), ColorIds.color_3399ff)
        val foregroundColorSpanUser = ForegroundColorSpan(colorUser)
        // spanUser equals the spanEnd taken below. For example, if start and start1 total 10 chars
        // and the label has 4, both spans cover [10, 14).
        val spanUser = agreementText.length
        val userClickSpan: ClickableSpan = object : ClickableSpan() {

            override fun onClick(widget: View) {
                // The user label sends app_agreement = 2 to WebAgreementActivity, and the privacy
                // label sends 1.
                val pairs: Array<Pair<String, Any?>> = arrayOf("app_agreement" to 2)
                val intent = Intent(context, WebAgreementActivity::class.java)
                    .putExtras(bundleOf(*pairs))
                // This is the fragment's startActivity, which throws if the fragment is detached
                // when the link is tapped.
                startActivity(intent)
            }
        }
        var spanEnd = agreementText.length
        agreementText.append(agreementTipsUser)
        // SPAN_INCLUSIVE_EXCLUSIVE would stretch a span over text inserted at its start. Here the
        // builder only appends past each end and is then copied into an immutable SpannedString,
        // so the ranges stay fixed.
        agreementText.setSpan(
            userClickSpan,
            spanEnd,
            agreementText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        agreementText.setSpan(
            foregroundColorSpanUser,
            spanUser,
            agreementText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The connector stays uncoloured because it is appended after both spans end.
        agreementText.append("和")
        val colorPrivacy = ContextCompat.getColor(requireContext(), ColorIds.color_3399ff)
        val foregroundColorSpanPrivacy = ForegroundColorSpan(colorPrivacy)
        val spanPrivacy = agreementText.length
        val toPrivacyClickSpan: ClickableSpan = object : ClickableSpan() {

            override fun onClick(widget: View) {
                val pairs: Array<Pair<String, Any?>> = arrayOf("app_agreement" to 1)
                val intent = Intent(context, WebAgreementActivity::class.java)
                    .putExtras(bundleOf(*pairs))
                startActivity(intent)
            }
        }
        spanEnd = agreementText.length
        agreementText.append(agreementTipsPrivacy)
        agreementText.setSpan(
            toPrivacyClickSpan,
            spanEnd,
            agreementText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        agreementText.setSpan(
            foregroundColorSpanPrivacy,
            spanPrivacy,
            agreementText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        agreementText.append(resources.getString(StringIds.start2))
        agreementText.append(resources.getString(StringIds.content1Start))
        val colorUser1 = ContextCompat.getColor(requireContext(), ColorIds.color_3399ff)
        val foregroundColorSpanUser1 = ForegroundColorSpan(colorUser1)
        val spanUser1 = agreementText.length
        // A ClickableSpan still draws its default underline, so these repeated labels look like
        // the linked ones above.
        val userClickSpan1: ClickableSpan = object : ClickableSpan() {

            override fun onClick(widget: View) {
                // 无点击动作
            }
        }
        spanEnd = agreementText.length
        agreementText.append(agreementTipsUser)
        agreementText.setSpan(
            userClickSpan1,
            spanEnd,
            agreementText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        agreementText.setSpan(
            foregroundColorSpanUser1,
            spanUser1,
            agreementText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        agreementText.append("和")
        val colorPrivacy2 = ContextCompat.getColor(requireContext(), ColorIds.color_3399ff)
        val foregroundColorSpanPrivacy1 = ForegroundColorSpan(colorPrivacy2)
        val spanPrivacy1 = agreementText.length
        val toPrivacyClickSpan1: ClickableSpan = object : ClickableSpan() {

            override fun onClick(widget: View) {
                // 无点击动作
            }
        }
        spanEnd = agreementText.length
        agreementText.append(agreementTipsPrivacy)
        agreementText.setSpan(
            toPrivacyClickSpan1,
            spanEnd,
            agreementText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        agreementText.setSpan(
            foregroundColorSpanPrivacy1,
            spanPrivacy1,
            agreementText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        agreementText.append(resources.getString(StringIds.content1End))
        agreementText.append(agreementContentTip)
        // The copy fixes the text and spans before they reach the TextView.
        return SpannedString(agreementText)
    }
}
