/*
 * Binds the player controller layout, a FrameLayout root holding bars, ImageView and TextView
 * buttons, two LinearLayout rows, a Media3 DefaultTimeBar and several text views. inflate builds
 * the tree from layout_player_controller and hands the root to bind. bind resolves each child by
 * id in a fixed order, stopping at the first one missing and reporting its resource name. A
 * completed binding holds eighteen public final view fields plus the private root, each set once
 * by the private constructor.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvofen.xytx.film.LayoutIds;
import com.dorvofen.xytx.film.ViewIds;

import errors.BindingErrors;

public final class LayoutPlayerControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnEpisode;

  @NonNull
  public final ImageView btnFullscreen;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView btnNextLandscape;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final ImageView btnPlayPauseLandscape;

  @NonNull
  public final TextView btnQuality;

  @NonNull
  public final TextView btnSpeed;

  /**
   * This is the root view itself, the same object getRoot returns, and not a child found by id.
   */
  @NonNull
  public final FrameLayout controllerRoot;

  @NonNull
  public final LinearLayout llLandscapeController;

  @NonNull
  public final LinearLayout llProgress;

  /**
   * Its type is Media3's DefaultTimeBar, so the view under time_bar must be that class or a
   * subclass. Otherwise the generic lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final DefaultTimeBar timeBar;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvTotal;

  /**
   * Parameters follow the field order and bind passes them by position. Reordering one side
   * without the other would silently swap views of the same type, such as the ImageView buttons.
   */
  private LayoutPlayerControllerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull ImageView btnBack, @NonNull TextView btnEpisode,
      @NonNull ImageView btnFullscreen, @NonNull ImageView btnMore,
      @NonNull ImageView btnNextLandscape, @NonNull ImageView btnPlayPause,
      @NonNull ImageView btnPlayPauseLandscape, @NonNull TextView btnQuality,
      @NonNull TextView btnSpeed, @NonNull FrameLayout controllerRoot,
      @NonNull LinearLayout llLandscapeController, @NonNull LinearLayout llProgress,
      @NonNull DefaultTimeBar timeBar, @NonNull TextView titleTxt,
      @NonNull LinearLayout topBar, @NonNull TextView tvCurrent, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnBack = btnBack;
    this.btnEpisode = btnEpisode;
    this.btnFullscreen = btnFullscreen;
    this.btnMore = btnMore;
    this.btnNextLandscape = btnNextLandscape;
    this.btnPlayPause = btnPlayPause;
    this.btnPlayPauseLandscape = btnPlayPauseLandscape;
    this.btnQuality = btnQuality;
    this.btnSpeed = btnSpeed;
    this.controllerRoot = controllerRoot;
    this.llLandscapeController = llLandscapeController;
    this.llProgress = llProgress;
    this.timeBar = timeBar;
    this.titleTxt = titleTxt;
    this.topBar = topBar;
    this.tvCurrent = tvCurrent;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.layout_player_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayerControllerBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first view that was not found.
    int id;
    missingId: {
      // The checks follow the field order, and that order decides which id is reported when
      // several are absent. For example, with both btn_back and tv_total missing, the search stops
      // at btn_back and only btn_back is named.
      id = ViewIds.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = ViewIds.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.btn_episode;
      TextView btnEpisode = ViewBindings.findChildViewById(rootView, id);
      if (btnEpisode == null) {
        break missingId;
      }

      id = ViewIds.btn_fullscreen;
      ImageView btnFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullscreen == null) {
        break missingId;
      }

      id = ViewIds.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = ViewIds.btn_next_landscape;
      ImageView btnNextLandscape = ViewBindings.findChildViewById(rootView, id);
      if (btnNextLandscape == null) {
        break missingId;
      }

      id = ViewIds.btn_play_pause;
      ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = ViewIds.btn_play_pause_landscape;
      ImageView btnPlayPauseLandscape = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPauseLandscape == null) {
        break missingId;
      }

      id = ViewIds.btn_quality;
      TextView btnQuality = ViewBindings.findChildViewById(rootView, id);
      if (btnQuality == null) {
        break missingId;
      }

      id = ViewIds.btn_speed;
      TextView btnSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, so id is left unchanged. The cast requires
      // the layout's root to be a FrameLayout.
      FrameLayout controllerRoot = (FrameLayout) rootView;

      id = ViewIds.ll_landscape_controller;
      LinearLayout llLandscapeController = ViewBindings.findChildViewById(rootView, id);
      if (llLandscapeController == null) {
        break missingId;
      }

      id = ViewIds.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = ViewIds.time_bar;
      DefaultTimeBar timeBar = ViewBindings.findChildViewById(rootView, id);
      if (timeBar == null) {
        break missingId;
      }

      id = ViewIds.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = ViewIds.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = ViewIds.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = ViewIds.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reaching this point means all seventeen child lookups succeeded; the root is passed twice,
      // as rootView and as controllerRoot.
      return new LayoutPlayerControllerBinding((FrameLayout) rootView, bottomBar, btnBack,
          btnEpisode, btnFullscreen, btnMore, btnNextLandscape, btnPlayPause,
          btnPlayPauseLandscape, btnQuality, btnSpeed, controllerRoot, llLandscapeController,
          llProgress, timeBar, titleTxt, topBar, tvCurrent, tvTotal);
    }
    // id holds the last value assigned before the break, which is the first lookup that returned
    // null, and getResourceName expands it into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissing("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
