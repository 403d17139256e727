/*
 * Shows a bottom sheet that reports the search for screen-casting devices and switches to a
 * failure message after a timeout. The constructor does all the setup: it inflates the layout,
 * clears the Material container's padding each time the sheet appears, and lets the window lay out
 * past the screen limits. It also starts a 20-second timer on the activity's coroutine scope. The
 * close button dismisses the sheet, and show() displays it.
 */
package com.dorvofen.xytx.film.player.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorvofen.xytx.film.StyleIds
import com.dorvofen.xytx.film.databinding.DialogPlayerScreenCastingMoreBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.dradanix.ioliya.base.ext.setDebouncedClickListener

class PlayerScreenCastingSheet(
    private val activity: FragmentActivity,
    private val callback: (ImageView) -> Unit
) {
    private val bottomSheet: BottomSheetDialog = BottomSheetDialog(activity, StyleIds.Theme_BottomSheetDialog_NoEdgePadding)
    private val binding: DialogPlayerScreenCastingMoreBinding = DialogPlayerScreenCastingMoreBinding.inflate(LayoutInflater.from(activity))
    init {
        bottomSheet.setContentView(binding.root)
        bottomSheet.setOnShowListener {
            // This runs on every show, so the padding is reset each time the sheet appears; if the
            // container id is not found, nothing changes.
            getBottomSheetContainer(bottomSheet)?.setPadding(0, 0, 0, 0)
        }
        bottomSheet.window?.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        // 搜索超时后提示设备无法连接
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // 延迟20秒
            delay(20000)
            // 切到主线程操作UI
            withContext(Dispatchers.Main) {
                // The view is changed on the main thread because it can only be touched there; the
                // IO dispatcher is used just for the wait.
                binding.progressBar.visibility = View.GONE
                binding.tvSearchResult.text = "搜索设备:设备无法正常链接"
            }
        }
        // 点击事件处理
        binding.ivCacheClose.setDebouncedClickListener {
            dismissSheet()
        }

    }
    private fun getBottomSheetContainer(dialog: BottomSheetDialog): View? {
        return dialog.findViewById(com.google.android.material.R.id.container)
    }

    private fun dismissSheet() {
        bottomSheet.dismiss()
    }

    fun show(){
        bottomSheet.show()
    }



}
