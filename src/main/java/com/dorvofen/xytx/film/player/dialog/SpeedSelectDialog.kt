/*
 * Shows a right-side dialog listing playback speeds, marks the current speed once the list is
 * submitted and reports the tapped speed through a callback. onCreate inflates the binding, then
 * sizes the window and fills the list, and the adapter is created lazily when setupList first uses
 * it. Every tap, including one on the already-selected speed, shows a toast with its label,
 * selects it, passes its speed value on and closes the dialog.
 */
package com.dorvofen.xytx.film.player.dialog

import adapter.PlaybackSpeedAdapter
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvofen.xytx.film.StyleIds
import com.dorvofen.xytx.film.bean.PlayerSpeedEntity
import com.dorvofen.xytx.film.databinding.DialogSpeedRightBinding
import recycler.BaseAdapter
import org.dradanix.ioliya.base.ext.ToastExt

internal class SpeedSelectDialog(
    private val activity: Activity,
    private val speeds: List<PlayerSpeedEntity>,
    private val currentSpeed: Float,
    private val onSpeedSelected: (Float) -> Unit
) : Dialog(activity, StyleIds.RightSpeedDialogStyle) {

    /**
     * Assigned in onCreate and read by setupList, so it must be set before the list is configured.
     */
    private lateinit var binding: DialogSpeedRightBinding
    private val adapter by lazy { createAdapter() }

    private fun createAdapter(): PlaybackSpeedAdapter {
        return PlaybackSpeedAdapter(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogSpeedRightBinding.inflate(LayoutInflater.from(activity))
        setContentView(binding.root)

        setupWindow()
        setupList()
    }

    private fun setupWindow() {
        val window: Window = window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setDimAmount(0.4f)
        // 160 dp in pixels, so density 3.0 gives a 480 px panel spanning the full height.
        val width = (160 * activity.resources.displayMetrics.density).toInt()
        window.setLayout(width, WindowManager.LayoutParams.MATCH_PARENT)
        window.setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
    }

    private fun setupList() {
        binding.rvSpeed.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvSpeed.adapter = adapter
        adapter.setOnItemClickListener(::onItemClick)
        // Selection is deferred to the callback given to submitList rather than made straight
        // after the call.
        adapter.submitList(speeds) {
            scrollToCurrent()
        }
    }

    private fun onItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.items[position] as PlayerSpeedEntity
        ToastExt.showToast(activity, item.speedText.toString())
        this.adapter.selectPosition(position)
        onSpeedSelected(item.speed)
        dismiss()
    }

    // Marks the current speed as selected, falling back to the first entry.
    private fun scrollToCurrent() {
        // Uses exact float equality. A currentSpeed that is absent from speeds gives -1, which is
        // coerced to position 0.
        val index = speeds.indexOfFirst { it.speed == currentSpeed }
        adapter.selectPosition(index.coerceAtLeast(0))
    }
}
