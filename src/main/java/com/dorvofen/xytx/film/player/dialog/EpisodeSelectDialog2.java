/*
 * Shows the episode list as a five-column grid in a bottom sheet whose top sits at the bottom edge
 * of an anchor view in the hosting activity, so the sheet fills the screen below that anchor.
 * onViewCreated fills the grid and wires the click handlers, and onStart then sizes the sheet from
 * the anchor's on-screen position. If the anchor has no height yet, sizing waits for a one-time
 * layout listener. A tap on an episode that is not already checked marks it, passes its adapter
 * position to onSelected and dismisses the dialog.
 */
package com.dorvofen.xytx.film.player.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import adapter.EpisodeAdapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter4.BaseQuickAdapter;

import kotlin.collections.CollectionsKt;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dorvofen.xytx.film.bean.VideoEpisodeEntity;
import com.dorvofen.xytx.film.databinding.DialogSelectEpisodeBinding;
import com.dorvofen.xytx.film.widget.GridSpacingDecoration;

import kotlin.Lazy;

import java.util.List;
import java.util.Objects;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.ranges.RangesKt;

import resources.Ids;

/**
 * 选集弹框，使用 BottomSheetDialogFragment 实现。
 * 从锚点下方延伸到屏幕底部，弹框高度 = 屏高 - 锚点底部 Y。
 * 通过 onSelected 回调将选集索引传给外部。
 */
public final class EpisodeSelectDialog2 extends BottomSheetDialogFragment {

    /**
     * Looked up with the hosting activity's findViewById, not inside the dialog; if no such view
     * exists, setupBottomSheet returns before sizing the sheet or clearing the window background.
     */
    public final int anchorViewId;
    /**
     * Submitted to the adapter unchanged; its size is also the upper bound when checking
     * initialPosition.
     */
    public final List<VideoEpisodeEntity> episodes;
    /**
     * Scrolled to only when 0 <= initialPosition < episodes.size(); with 12 episodes, values such
     * as -1 or 12 skip the scroll.
     */
    public final int initialPosition;
    /**
     * Receives the adapter position of a newly chosen episode; it is not called when the tapped
     * episode is already checked or when the close button is used.
     */
    public final Function1<? super Integer, Unit> onSelected;
    /**
     * Non-null only from onCreateView until onDestroyView, which resets it to null.
     */
    public DialogSelectEpisodeBinding binding;
    /**
     * The adapter is built on first use and then kept with the fragment instance, so a recreated
     * view reuses the same adapter.
     */
    public final Lazy adapterLazy = LazyKt.lazy(EpisodeSelectDialog2::createAdapter);

    public EpisodeSelectDialog2(int anchorViewId,
                                 List<VideoEpisodeEntity> episodes,
                                 int initialPosition,
                                 Function1<? super Integer, Unit> onSelected) {
        this.anchorViewId = anchorViewId;
        this.episodes = episodes;
        this.initialPosition = initialPosition;
        this.onSelected = onSelected;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without the container; the root view becomes the dialog content.
        binding = DialogSelectEpisodeBinding.inflate(inflater);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view tree; after this, getBinding throws
        // until the view is created again.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart(), which shows the dialog, so the sheet container and window
        // exist for setupBottomSheet to adjust.
        setupBottomSheet();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        setupListeners();
    }

    public final DialogSelectEpisodeBinding getBinding() {
        // Throws NullPointerException when called outside the view's lifetime.
        return Objects.requireNonNull(binding);
    }

    public final EpisodeAdapter getAdapter() {
        return (EpisodeAdapter) adapterLazy.getValue();
    }

    public static EpisodeAdapter createAdapter() {
        return new EpisodeAdapter();
    }

    public final void setupRecyclerView() {
        getBinding().rvEpisode.setLayoutManager(new GridLayoutManager(requireContext(), 5));
        getBinding().rvEpisode.setAdapter(getAdapter());

        // 添加 10dp 间距装饰器，确保不重复添加
        if (getBinding().rvEpisode.getItemDecorationCount() == 0) {
            getBinding().rvEpisode.addItemDecoration(
                    new GridSpacingDecoration(
                            (int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    10,
                                    Resources.getSystem().getDisplayMetrics()),
                            false));
        }

        getAdapter().setOnItemClickListener((adapter, view, position) -> onItemClick(this, adapter, view, position));
        // 提交选集数据
        getAdapter().submitList(episodes);

        int size = episodes.size();
        int position = initialPosition;
        // 初始位置有效时滚动到当前集
        if (position >= 0 && position < size) {
            // Posting delays the scroll until after this setup returns and the list has been
            // handed to the adapter.
            getBinding().rvEpisode.post(() -> scrollToCurrentEpisode(this));
        }
    }

    public final void setupListeners() {
        getBinding().ivClose.setOnClickListener(view -> onCloseClick(this, view));
    }

    /** 点击已选中的集数直接关闭；否则选中该集、回调并关闭。 */
    public static void onItemClick(EpisodeSelectDialog2 dialog, BaseQuickAdapter adapter, View view, int position) {
        // getOrNull yields null for a position outside the current items, and the click is then
        // ignored.
        VideoEpisodeEntity item = (VideoEpisodeEntity) CollectionsKt.getOrNull(
                dialog.getAdapter().getItems(), position);
        if (item == null) {
            return;
        }
        // Tapping the episode that is already checked only closes the dialog, with no callback.
        if (item.getChecked()) {
            dialog.dismiss();
            return;
        }
        // The new selection is marked in the adapter before the callback fires and the dialog is
        // dismissed.
        dialog.getAdapter().selectPosition(position);
        dialog.onSelected.invoke(position);
        dialog.dismiss();
    }

    public static void onCloseClick(EpisodeSelectDialog2 dialog, View view) {
        dialog.dismiss();
    }

    public static void scrollToCurrentEpisode(EpisodeSelectDialog2 dialog) {
        // Scrolls to the position passed at construction, not to whatever was selected later.
        dialog.getBinding().rvEpisode.scrollToPosition(dialog.initialPosition);
    }

    /**
     * 关键逻辑：将 BottomSheet 的顶部对齐到锚点底部，弹框高度撑满剩余屏幕。
     */
    public final void setupBottomSheet() {
        Dialog dialog = getDialog();
        // Any other dialog type, or no dialog at all, is treated as null so that the method
        // returns with default sheet sizing and window settings.
        if (!(dialog instanceof BottomSheetDialog)) {
            dialog = null;
        }
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        if (bottomSheetDialog == null) {
            return;
        }

        // If the sheet container is not found, nothing is resized or made transparent.
        FrameLayout sheetFrameLayout = (FrameLayout) bottomSheetDialog
                .findViewById(Ids.design_bottom_sheet);
        if (sheetFrameLayout == null) {
            return;
        }
        final FrameLayout finalBottomSheet = sheetFrameLayout;

        View anchorView = requireActivity().findViewById(anchorViewId);
        if (anchorView == null) {
            return;
        }

        // 锚点高度为 0 时，等待布局完成后再计算
        if (anchorView.getHeight() == 0) {
            // 已完成布局则直接计算，否则监听布局变化
            if (anchorView.isLaidOut() && !anchorView.isLayoutRequested()) {
                applySheetSizeWhenLaidOut(this, finalBottomSheet, anchorView);
            } else {
                anchorView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // The listener removes itself first, so only the first layout pass resizes
                        // the sheet and later anchor layouts leave it unchanged.
                        v.removeOnLayoutChangeListener(this);
                        applySheetSizeWhenLaidOut(EpisodeSelectDialog2.this, finalBottomSheet, v);
                    }
                });
            }
        } else {
            applySheetSize(finalBottomSheet, anchorView);
        }

        // 透明背景并取消遮罩
        finalBottomSheet.setBackgroundColor(Color.TRANSPARENT);
        Window window = bottomSheetDialog.getWindow();
        if (window != null) {
            // A dim amount of zero leaves the screen above the sheet, including the anchor,
            // undarkened.
            window.setDimAmount(0.0f);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Full width, content height, docked to the bottom of the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }

        // 再次设置 Window 布局、位置和背景
        Window dialogWindow = bottomSheetDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Static bridge used from the listener and the already-laid-out branch; it only delegates to
     * applySheetSize.
     */
    public static final void applySheetSizeWhenLaidOut(EpisodeSelectDialog2 dialog, FrameLayout sheet, View anchor) {
        dialog.applySheetSize(sheet, anchor);
    }

    public final void applySheetSize(FrameLayout sheet, View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Example: anchor top at 600 px with height 200 gives an anchor bottom of 800. On a 2400
        // px screen the sheet is 1600 px tall, and an anchor bottom below the screen edge is
        // clamped to a height of 0.
        int anchorBottom = location[1] + anchor.getHeight();
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int sheetHeight = RangesKt.coerceAtLeast(screenHeight - anchorBottom, 0);

        ViewGroup.LayoutParams params = sheet.getLayoutParams();
        // The sheet's height is fixed to the computed value instead of following its content.
        params.height = sheetHeight;
        sheet.setLayoutParams(params);

        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(sheet);
        behavior.setFitToContents(true);
        behavior.setHideable(true);
        behavior.setSkipCollapsed(true);
        // Peek height and expanded offset both use sheetHeight, and the state is forced to
        // expanded. With skipCollapsed and hideable both set, dragging the sheet down hides it
        // instead of stopping at a collapsed state.
        behavior.setPeekHeight(sheetHeight);
        behavior.setExpandedOffset(sheetHeight);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
