/*
 * Shows a film's name and introduction fields in a bottom sheet whose height fills the screen
 * below the activity's video container. onCreateView inflates the binding, and onViewCreated
 * copies the constructor data into the text views, using "未知" where a field is an empty string.
 * onStart then sizes the sheet. If the video container has not been measured yet, sizing waits for
 * its first layout pass. Finally, the sheet frame and the window are made transparent and pinned
 * to the bottom.
 */
package com.dorvofen.xytx.film.player.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorvofen.xytx.film.ViewIds
import com.dorvofen.xytx.film.bean.FilmIntroduceEntity
import com.dorvofen.xytx.film.databinding.DialogVideoIntroduceBinding

/**
 * Both arguments have defaults, so Kotlin also creates a no-argument constructor. A fragment the
 * system rebuilds through it gets null for both and shows only the layout's own text.
 */
class VideoIntroduceDialog(private val name: String? = null, private val introduce: FilmIntroduceEntity? = null) : BottomSheetDialogFragment() {

    private lateinit var binding: DialogVideoIntroduceBinding
    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogVideoIntroduceBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no introduce, nothing is bound, not even the name or the close button's listener.
        introduce ?: return
        binding.tvVideoName.text= name ?: "未知"
        // Only an exactly empty string selects the fallback; whitespace or other text is shown as
        // given. The same rule applies to actors, area, year and description below.
        if (introduce.type ==""){
            binding.tvCategory.text= "类型:未知"
        }else{
            binding.tvCategory.text= "类型:${introduce.type}"
        }
        if (introduce.actors =="") {
            binding.tvActorContent.text= "未知"
        }else{
            binding.tvActorContent.text= introduce.actors.toString()
        }
        if (introduce.area ==""){
            binding.tvArea.text= "地区:未知"
        }else{
            binding.tvArea.text= "地区:${introduce.area}"
        }
        if (introduce.year ==""){
            binding.tvTime.text= "时间:未知"
        }else{
            binding.tvTime.text= "时间:${introduce.year}"
        }
        if (introduce.description !="") {
            binding.tvDialogContent.text= introduce.description.toString()
        }else{
            binding.tvDialogContent.text= "未知"
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }


    }




    override fun onStart() {
        super.onStart()
        // 在 Dialog 显示时设置高度和贴边
        setupBottomSheet()
    }
    private fun setupBottomSheet() {
        // If the dialog is not a BottomSheetDialog or the sheet frame is missing, the method
        // returns early and skips the transparent window styling too.
        val dialog = dialog as? BottomSheetDialog ?: return
        val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return

        // The anchor comes from the host activity. When it is absent, the sheet keeps its default
        // height but is still styled below.
        val anchorView = requireActivity().findViewById<View>(ViewIds.fl_video_container)

        if (anchorView != null) {
            // A zero height normally means the anchor is not measured yet. If it is already laid
            // out with no layout pending, it really is zero high, so fitting proceeds at once.
            if (anchorView.height == 0) {
                // 等待布局测量和布局完成
                if (anchorView.isLaidOut && !anchorView.isLayoutRequested) {
                    fitSheetToAnchor(bottomSheet, anchorView)
                } else {
                    anchorView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View, left: Int, top: Int, right: Int, bottom: Int,
                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                        ) {
                            // The listener removes itself first, so later relayouts of the anchor
                            // do not resize the sheet again.
                            v.removeOnLayoutChangeListener(this)
                            fitSheetToAnchor(bottomSheet, v)
                        }
                    })
                }
            } else {
                fitSheetToAnchor(bottomSheet, anchorView)
            }
        }

        // 去除背景和 Dialog 默认样式
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
        dialog.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            // 窗口背景设为透明
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun fitSheetToAnchor(bottomSheet: FrameLayout, anchor: View) {
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        // Example: an anchor at screen y 200 that is 600 px high gives anchorBottom 800. With
        // heightPixels 2400 the sheet gets 1600 px. An anchor reaching past the screen bottom
        // gives 0.
        val anchorBottom = location[1] + anchor.height
        val screenHeight = resources.displayMetrics.heightPixels // 全屏高度
        val sheetHeight = (screenHeight - anchorBottom).coerceAtLeast(0) // 保证最小0

        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = sheetHeight
        bottomSheet.layoutParams = layoutParams

        // The peek height matches the computed height and collapsing is skipped, so the sheet
        // opens straight to expanded at that height, and dragging it down hides it instead of
        // stopping halfway.
        BottomSheetBehavior.from(bottomSheet).apply {
            isFitToContents = true
            isHideable = true
            skipCollapsed = true
            peekHeight = sheetHeight // 高度和自定义一致
            expandedOffset =sheetHeight
            state = BottomSheetBehavior.STATE_EXPANDED // 强制展开，跳过中间状态
        }
    }



}
