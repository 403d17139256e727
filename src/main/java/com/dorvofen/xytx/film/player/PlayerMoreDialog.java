/*
 * Builds a bottom sheet for the player where the user picks a playback speed from a six-column
 * grid or opens a second sheet to report the video. The constructor null-checks its arguments,
 * inflates the layout and wires the speed and report rows, and the speed adapter is created lazily
 * on first use. Choosing a speed toasts its label, marks it selected, hands its value to
 * onSpeedSelected and closes the sheet, while choosing a report label passes that label to
 * onReport. Nothing appears until show is called.
 */
package com.dorvofen.xytx.film.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import adapter.SpeedAdapter;
import kotlin.collections.CollectionsKt;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorvofen.xytx.film.StyleIds;
import com.dorvofen.xytx.film.bean.PlayerSpeedEntity;
import com.dorvofen.xytx.film.databinding.DialogPlayerMoreBinding;
import com.dorvofen.xytx.film.databinding.DialogReportBinding;
import com.dorvofen.xytx.film.widget.GridDividerDecoration;
import kotlin.TuplesKt;
import kotlin.Lazy;
import kotlin.ranges.RangesKt;
import resources.ViewIds;
import unnamed.VideoPlayer;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.dradanix.ioliya.base.ext.ToastExt;

public final class PlayerMoreDialog {
    public final Context context;
    public final float currentSpeed;
    public final List speedList;
    public final VideoPlayer player;
    public final Function1<? super Float, Unit> onSpeedSelected;
    public final Function1<? super String, Unit> onReport;
    public final Lazy speedAdapterLazy;
    public final BottomSheetDialog dialog;
    public final DialogPlayerMoreBinding binding;

    public PlayerMoreDialog(Context context, float currentSpeed, List speedList, VideoPlayer player,
                             Function1<? super Float, Unit> onSpeedSelected, Function1<? super String, Unit> onReport) {
        // Calling getClass on a null argument throws NullPointerException, so each required
        // argument fails fast here.
        context.getClass();
        speedList.getClass();
        player.getClass();
        onSpeedSelected.getClass();
        onReport.getClass();
        this.context = context;
        this.currentSpeed = currentSpeed;
        this.speedList = speedList;
        this.player = player;
        this.onSpeedSelected = onSpeedSelected;
        this.onReport = onReport;

        speedAdapterLazy = kotlin.LazyKt.lazy(() -> new SpeedAdapter(context));

        dialog = new BottomSheetDialog(context, StyleIds.Theme_BottomSheetDialog_NoEdgePadding);
        DialogPlayerMoreBinding bind = DialogPlayerMoreBinding.inflate(LayoutInflater.from(context));
        bind.getClass();
        this.binding = bind;

        dialog.setContentView(bind.getRoot());
        // Looks up the sheet's container once it is shown and removes its padding; if no such view
        // is found, nothing changes.
        dialog.setOnShowListener(d -> {
            View container = dialog.findViewById(ViewIds.container);
            if (container != null) {
                container.setPadding(0, 0, 0, 0);
            }
        });

        Window window = dialog.getWindow();
        if (window != null) {
            // FLAG_LAYOUT_NO_LIMITS lets the sheet's window extend past the screen's normal
            // bounds.
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        // Tapping the speed label only closes the sheet; speeds change through grid items.
        binding.tvSpeed.setOnClickListener(v -> dialog.dismiss());
        binding.tvReport.setOnClickListener(v -> {
            // The first sheet is dismissed before the report sheet opens, so the two are not
            // stacked.
            dialog.dismiss();
            showReportDialog(context);
        });

        setupSpeedList();
    }

    public final void setupSpeedList() {
        binding.rvSpeed.setLayoutManager(new GridLayoutManager(context, 6));
        binding.rvSpeed.addItemDecoration(new GridDividerDecoration(context));
        binding.rvSpeed.setAdapter(getSpeedAdapter());

        // Reads the tapped entity by position from the adapter's items, so positions must match
        // the submitted list.
        getSpeedAdapter().setOnItemClickListener((sender, view, position) -> {
            PlayerSpeedEntity entity = getSpeedAdapter().getItems().get(position);
            String speedText = String.valueOf(entity.getSpeedText());
            ToastExt.toast(context, speedText);
            getSpeedAdapter().selectPosition(position);
            onSpeedSelected.invoke(entity.getSpeed());
            dialog.dismiss();
        });

        // Preselect the entry matching the current speed, or the first one if none matches.
        getSpeedAdapter().submitList(speedList, () -> {
            // Finds the first entry whose speed equals currentSpeed exactly, using float ==; for
            // example, speeds 0.5, 1.0 and 1.5 with current 1.0 give index 1, while current 1.25
            // matches nothing, gives -1 and is coerced to 0 below.
            float target = currentSpeed;
            int index = 0;
            Iterator it = speedList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    index = -1;
                    break;
                }
                PlayerSpeedEntity entity = (PlayerSpeedEntity) it.next();
                if (entity.getSpeed() == target) {
                    break;
                }
                index++;
            }
            getSpeedAdapter().selectPosition(RangesKt.coerceAtLeast(index, 0));
        });
    }

    /**
     * The first call builds the SpeedAdapter from the context; later calls return that same
     * instance.
     */
    public final SpeedAdapter getSpeedAdapter() {
        return (SpeedAdapter) speedAdapterLazy.getValue();
    }

    public final void show() {
        dialog.show();
    }

    public final void showReportDialog(Context context) {
        BottomSheetDialog reportSheet = new BottomSheetDialog(context);
        DialogReportBinding bind = DialogReportBinding.inflate(LayoutInflater.from(context));
        bind.getClass();
        reportSheet.setContentView(bind.getRoot());

        Window window = reportSheet.getWindow();
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        // Pairs each fixed label with one of the five report text views; the label is both shown
        // and passed to onReport.
        List<Pair> reportTypes = CollectionsKt.listOf(new Pair[]{
                TuplesKt.to("内容违规", bind.tvReport1),
                TuplesKt.to("侵权盗版", bind.tvReport2),
                TuplesKt.to("播放异常", bind.tvReport3),
                TuplesKt.to("广告骚扰", bind.tvReport4),
                TuplesKt.to("其他", bind.tvReport5)
        });

        for (Pair pair : reportTypes) {
            String typeTag = (String) pair.component1();
            Object viewObj = pair.component2();
            viewObj.getClass();
            TextView tv = (TextView) viewObj;
            tv.setText(typeTag);
            // Each listener captures its own typeTag, so a tap reports that view's label and then
            // closes the report sheet.
            tv.setOnClickListener(v -> {
                onReport.invoke(typeTag);
                reportSheet.dismiss();
            });
        }

        reportSheet.show();
    }
}
