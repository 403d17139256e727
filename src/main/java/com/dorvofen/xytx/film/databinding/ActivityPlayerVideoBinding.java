/*
 * Binds the views of the video player layout LayoutIds.activity_player_video to 37 typed final
 * fields, so callers can reach them without further lookups. The layout's root must be a
 * FrameLayout. Among the fields are a media3 PlayerView, the app's PlayerControllerView, an
 * ATNativeView, three RecyclerViews, and a set of buttons, text views and layouts. inflate builds
 * the tree and passes it to bind, which finds every child view by ID in a fixed order. bind
 * constructs the binding only when all of them are present; otherwise it reports the resource name
 * of the first ID that is missing.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeView;
import com.dorvofen.xytx.film.LayoutIds;
import com.dorvofen.xytx.film.player.PlayerControllerView;
import com.dorvofen.xytx.film.ViewIds;

import errors.BindingErrors;

/**
 * 视频播放窗口
 */
public final class ActivityPlayerVideoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind requires the view it is given to be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout brightnessLayout;

  @NonNull
  public final TextView brightnessTxt;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final Button btnSwitchLine;

  @NonNull
  public final Button btnWatchAdForTime;

  /**
   * This is the app's own PlayerControllerView type. The view with ID controller_root must
   * therefore be that class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final PlayerControllerView controllerRoot;

  @NonNull
  public final FrameLayout flVideoContainer;

  /**
   * Declared as a plain View, so a widget of any type with ID gesture_view satisfies the lookup.
   */
  @NonNull
  public final View gestureView;

  @NonNull
  public final LinearLayout layoutDisclaimer;

  @NonNull
  public final LinearLayout layoutTimeExpired;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * Typed as the ad library's ATNativeView. Like every field here, it is resolved once in bind and
   * never reassigned.
   */
  @NonNull
  public final ATNativeView nativeAdView2;

  /**
   * This binding only holds the reference to the PlayerView. It attaches no player to it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout rlDetails;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView or on the two that follow.
   */
  @NonNull
  public final RecyclerView rvEpisode;

  @NonNull
  public final RecyclerView rvPlayerCloudSource;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final LinearLayout seekLayout;

  @NonNull
  public final TextView seekTargetTxt;

  @NonNull
  public final TextView seekTxt;

  @NonNull
  public final LinearLayout timeoutLayout;

  @NonNull
  public final TextView tvCacheVideo;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvEpisodeSelect;

  @NonNull
  public final TextView tvEpisodeText;

  @NonNull
  public final TextView tvFullScreen;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvShareVideo;

  @NonNull
  public final TextView tvTimeoutTip;

  @NonNull
  public final TextView tvTouPing;

  @NonNull
  public final TextView tvVideoDetails;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final ConstraintLayout videoDetails;

  /**
   * Another plain View field, matched by ID alone whatever its widget type.
   */
  @NonNull
  public final View viewLineDetails;

  @NonNull
  public final LinearLayout volumeLayout;

  @NonNull
  public final TextView volumeTxt;

  /**
   * The covariant override narrows the return type from View to FrameLayout. The result can be
   * passed to setContentView directly.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the root. Until it is added somewhere, the root
    // has no layout params from a container.
    return ActivityPlayerVideoBinding.inflate(inflater, null, false);
  }

  /**
   * The constructor is private, so bind is the only way to build an instance, and every field is
   * non-null once construction succeeds. Parameters are positional, and many neighbouring ones
   * share the TextView type. A reordering here or in the call in bind would still compile but
   * would put views in the wrong fields.
   */
  private ActivityPlayerVideoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout brightnessLayout, @NonNull TextView brightnessTxt,
      @NonNull Button btnRetry, @NonNull Button btnSwitchLine, @NonNull Button btnWatchAdForTime,
      @NonNull PlayerControllerView controllerRoot, @NonNull FrameLayout flVideoContainer,
      @NonNull View gestureView, @NonNull LinearLayout layoutDisclaimer,
      @NonNull LinearLayout layoutTimeExpired, @NonNull ProgressBar loadingView,
      @NonNull ATNativeView nativeAdView2, @NonNull PlayerView playerView,
      @NonNull RelativeLayout rlDetails, @NonNull RecyclerView rvEpisode,
      @NonNull RecyclerView rvPlayerCloudSource, @NonNull RecyclerView rvRecommend,
      @NonNull LinearLayout seekLayout, @NonNull TextView seekTargetTxt,
      @NonNull TextView seekTxt, @NonNull LinearLayout timeoutLayout,
      @NonNull TextView tvCacheVideo, @NonNull TextView tvCollection,
      @NonNull TextView tvEpisodeSelect, @NonNull TextView tvEpisodeText,
      @NonNull TextView tvFullScreen, @NonNull TextView tvIntroduce, @NonNull TextView tvLabel,
      @NonNull TextView tvShareVideo, @NonNull TextView tvTimeoutTip, @NonNull TextView tvTouPing,
      @NonNull TextView tvVideoDetails, @NonNull TextView tvVideoName,
      @NonNull ConstraintLayout videoDetails, @NonNull View viewLineDetails,
      @NonNull LinearLayout volumeLayout, @NonNull TextView volumeTxt) {
    this.rootView = rootView;
    this.brightnessLayout = brightnessLayout;
    this.brightnessTxt = brightnessTxt;
    this.btnRetry = btnRetry;
    this.btnSwitchLine = btnSwitchLine;
    this.btnWatchAdForTime = btnWatchAdForTime;
    this.controllerRoot = controllerRoot;
    this.flVideoContainer = flVideoContainer;
    this.gestureView = gestureView;
    this.layoutDisclaimer = layoutDisclaimer;
    this.layoutTimeExpired = layoutTimeExpired;
    this.loadingView = loadingView;
    this.nativeAdView2 = nativeAdView2;
    this.playerView = playerView;
    this.rlDetails = rlDetails;
    this.rvEpisode = rvEpisode;
    this.rvPlayerCloudSource = rvPlayerCloudSource;
    this.rvRecommend = rvRecommend;
    this.seekLayout = seekLayout;
    this.seekTargetTxt = seekTargetTxt;
    this.seekTxt = seekTxt;
    this.timeoutLayout = timeoutLayout;
    this.tvCacheVideo = tvCacheVideo;
    this.tvCollection = tvCollection;
    this.tvEpisodeSelect = tvEpisodeSelect;
    this.tvEpisodeText = tvEpisodeText;
    this.tvFullScreen = tvFullScreen;
    this.tvIntroduce = tvIntroduce;
    this.tvLabel = tvLabel;
    this.tvShareVideo = tvShareVideo;
    this.tvTimeoutTip = tvTimeoutTip;
    this.tvTouPing = tvTouPing;
    this.tvVideoDetails = tvVideoDetails;
    this.tvVideoName = tvVideoName;
    this.videoDetails = videoDetails;
    this.viewLineDetails = viewLineDetails;
    this.volumeLayout = volumeLayout;
    this.volumeTxt = volumeTxt;
  }

  @NonNull
  public static ActivityPlayerVideoBinding bind(@NonNull View rootView) {
    // Holds the ID now being resolved. Because it is assigned before each lookup, after a break it
    // names the view that was not found.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path below and skips all
    // later lookups. Lookups run in ascending order of ID name, so only the first missing view in
    // that order is reported. For example, if both seek_txt and volume_txt were absent, the
    // message would name seek_txt.
    missingId: {
      id = ViewIds.brightness_layout;
      LinearLayout brightnessLayout = ViewBindings.findChildViewById(rootView, id);
      if (brightnessLayout == null) {
        break missingId;
      }

      id = ViewIds.brightness_txt;
      TextView brightnessTxt = ViewBindings.findChildViewById(rootView, id);
      if (brightnessTxt == null) {
        break missingId;
      }

      id = ViewIds.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = ViewIds.btn_switch_line;
      Button btnSwitchLine = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchLine == null) {
        break missingId;
      }

      id = ViewIds.btn_watch_ad_for_time;
      Button btnWatchAdForTime = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAdForTime == null) {
        break missingId;
      }

      id = ViewIds.controller_root;
      // The generic result is cast to PlayerControllerView on assignment. A view of another class
      // with this ID therefore throws ClassCastException here instead of taking the missing-ID
      // path.
      PlayerControllerView controllerRoot = ViewBindings.findChildViewById(rootView, id);
      if (controllerRoot == null) {
        break missingId;
      }

      id = ViewIds.fl_video_container;
      FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = ViewIds.gesture_view;
      View gestureView = ViewBindings.findChildViewById(rootView, id);
      if (gestureView == null) {
        break missingId;
      }

      id = ViewIds.layout_disclaimer;
      LinearLayout layoutDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisclaimer == null) {
        break missingId;
      }

      id = ViewIds.layout_time_expired;
      LinearLayout layoutTimeExpired = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeExpired == null) {
        break missingId;
      }

      id = ViewIds.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.native_ad_view2;
      // The ad view is resolved like any other view, so a missing one stops binding just as a
      // missing player would.
      ATNativeView nativeAdView2 = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView2 == null) {
        break missingId;
      }

      id = ViewIds.player_view;
      // A null result means no view with this ID exists under rootView. That is the only case that
      // breaks out to the error path.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = ViewIds.rl_details;
      RelativeLayout rlDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlDetails == null) {
        break missingId;
      }

      id = ViewIds.rv_episode;
      RecyclerView rvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisode == null) {
        break missingId;
      }

      id = ViewIds.rv_player_cloud_source;
      RecyclerView rvPlayerCloudSource = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayerCloudSource == null) {
        break missingId;
      }

      id = ViewIds.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = ViewIds.seek_layout;
      LinearLayout seekLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekLayout == null) {
        break missingId;
      }

      id = ViewIds.seek_target_txt;
      TextView seekTargetTxt = ViewBindings.findChildViewById(rootView, id);
      if (seekTargetTxt == null) {
        break missingId;
      }

      id = ViewIds.seek_txt;
      TextView seekTxt = ViewBindings.findChildViewById(rootView, id);
      if (seekTxt == null) {
        break missingId;
      }

      id = ViewIds.timeout_layout;
      LinearLayout timeoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeoutLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_cache_video;
      TextView tvCacheVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheVideo == null) {
        break missingId;
      }

      id = ViewIds.tv_collection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = ViewIds.tv_episode_select;
      TextView tvEpisodeSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeSelect == null) {
        break missingId;
      }

      id = ViewIds.tv_episode_text;
      TextView tvEpisodeText = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeText == null) {
        break missingId;
      }

      id = ViewIds.tv_full_screen;
      TextView tvFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvFullScreen == null) {
        break missingId;
      }

      id = ViewIds.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = ViewIds.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_share_video;
      TextView tvShareVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvShareVideo == null) {
        break missingId;
      }

      id = ViewIds.tv_timeout_tip;
      TextView tvTimeoutTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeoutTip == null) {
        break missingId;
      }

      id = ViewIds.tv_tou_ping;
      TextView tvTouPing = ViewBindings.findChildViewById(rootView, id);
      if (tvTouPing == null) {
        break missingId;
      }

      id = ViewIds.tv_video_details;
      TextView tvVideoDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDetails == null) {
        break missingId;
      }

      id = ViewIds.tv_video_name;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = ViewIds.video_details;
      ConstraintLayout videoDetails = ViewBindings.findChildViewById(rootView, id);
      if (videoDetails == null) {
        break missingId;
      }

      id = ViewIds.view_line_details;
      View viewLineDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewLineDetails == null) {
        break missingId;
      }

      id = ViewIds.volume_layout;
      LinearLayout volumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeLayout == null) {
        break missingId;
      }

      id = ViewIds.volume_txt;
      TextView volumeTxt = ViewBindings.findChildViewById(rootView, id);
      if (volumeTxt == null) {
        break missingId;
      }

      // Reached only when all 37 lookups return a view. The cast requires the root to be a
      // FrameLayout, and the arguments must follow the constructor's parameter order exactly.
      return new ActivityPlayerVideoBinding((FrameLayout) rootView, brightnessLayout,
          brightnessTxt, btnRetry, btnSwitchLine, btnWatchAdForTime, controllerRoot,
          flVideoContainer, gestureView, layoutDisclaimer, layoutTimeExpired, loadingView,
          nativeAdView2, playerView, rlDetails, rvEpisode, rvPlayerCloudSource, rvRecommend,
          seekLayout, seekTargetTxt, seekTxt, timeoutLayout, tvCacheVideo, tvCollection,
          tvEpisodeSelect, tvEpisodeText, tvFullScreen, tvIntroduce, tvLabel, tvShareVideo,
          tvTimeoutTip, tvTouPing, tvVideoDetails, tvVideoName, videoDetails, viewLineDetails,
          volumeLayout, volumeTxt);
    }
    // Converts the numeric ID into its full resource name for the message, which is then passed to
    // BindingErrors.fail.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  @NonNull
  public static ActivityPlayerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params that suit it. Attaching, if
    // asked for, happens on the next line.
    View root = inflater.inflate(LayoutIds.activity_player_video, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so both paths resolve the
    // same 37 views.
    return bind(root);
  }
}
