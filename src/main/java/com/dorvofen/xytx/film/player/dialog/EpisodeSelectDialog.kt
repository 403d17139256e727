/*
 * Shows a right-side dialog listing episodes, scrolls the current one into view and reports a
 * newly tapped episode through a callback. onCreate inflates the layout, then sizes the window and
 * fills the list, and the adapter is created lazily when setupList first touches it. Tapping the
 * already-checked episode only closes the dialog. Any other tap selects it, reports its position
 * and closes.
 */
package com.dorvofen.xytx.film.player.dialog

import adapter.EpisodeNumberAdapter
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
import com.dorvofen.xytx.film.bean.VideoEpisodeEntity
import com.dorvofen.xytx.film.databinding.DialogEpisodeRightBinding
import recycler.BaseAdapter

internal class EpisodeSelectDialog(
    private val activity: Activity,
    private val episodes: List<VideoEpisodeEntity>,
    private val currentIndex: Int,
    private val onEpisodeSelected: (Int) -> Unit
) : Dialog(activity, StyleIds.RightSpeedDialogStyle) {

    /**
     * Assigned in onCreate before setupWindow and setupList run, since both depend on it.
     */
    private lateinit var binding: DialogEpisodeRightBinding
    private val adapter by lazy { createAdapter() }

    private fun createAdapter(): EpisodeNumberAdapter {
        return EpisodeNumberAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogEpisodeRightBinding.inflate(LayoutInflater.from(activity))
        setContentView(binding.root)

        setupWindow()
        setupList()
    }

    private fun setupWindow() {
        val window: Window = window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setDimAmount(0.4f)
        // 200 dp in pixels, so density 2.0 gives a 400 px panel spanning the full height.
        val width = (200 * activity.resources.displayMetrics.density).toInt()
        window.setLayout(width, WindowManager.LayoutParams.MATCH_PARENT)
        window.setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
    }

    private fun setupList() {
        binding.rvEpisodeRight.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvEpisodeRight.adapter = adapter
        adapter.setOnItemClickListener(::onItemClick)
        adapter.submitList(episodes)

        // The scroll is posted so it runs after layout, when the list height used for centring is
        // known. An index outside the list skips it entirely.
        if (currentIndex in episodes.indices) {
            binding.rvEpisodeRight.post { scrollToCurrent() }
        }
    }

    private fun onItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
        // A position outside the list, or an item that is not an episode, is ignored.
        val item = this.adapter.items.getOrNull(position) as? VideoEpisodeEntity ?: return
        if (item.checked) {
            dismiss()
            return
        }
        this.adapter.selectPosition(position)
        onEpisodeSelected(position)
        dismiss()
    }

    // Centres the current episode vertically in the list.
    private fun scrollToCurrent() {
        val layoutManager = binding.rvEpisodeRight.layoutManager as LinearLayoutManager
        val itemHeight = (48 * activity.resources.displayMetrics.density).toInt()
        // Top offset that centres a 48 dp row. A 1000 px list with 96 px rows gives 452 px, and a
        // list shorter than a row gives 0.
        val offset = ((binding.rvEpisodeRight.height - itemHeight) / 2).coerceAtLeast(0)
        layoutManager.scrollToPositionWithOffset(currentIndex, offset)
    }
}
