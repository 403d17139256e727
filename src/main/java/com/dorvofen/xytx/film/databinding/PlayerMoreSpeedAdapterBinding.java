/*
 * Holds typed references for the player_more_speed_adapter layout: its LinearLayout root and the
 * TextView tv_speed_text inside it. inflate loads the layout and always ends in bind, which
 * resolves the text view and constructs the holder through the private constructor.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvofen.xytx.film.LayoutIds;
import com.dorvofen.xytx.film.ViewIds;

import errors.BindingErrors;

public final class PlayerMoreSpeedAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSpeedText;

  @Override @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerMoreSpeedAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private PlayerMoreSpeedAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSpeedText) {
    this.rootView = rootView;
    this.tvSpeedText = tvSpeedText;
  }

  @NonNull
  public static PlayerMoreSpeedAdapterBinding bind(@NonNull View view) {
    int id;
    // break missingId leaves the block with id set to the lookup that failed; if tv_speed_text is
    // absent, the message carries its resource name from getResourceName.
    missingId: {
      id = ViewIds.tv_speed_text;
      TextView tvSpeedText = ViewBindings.findChildViewById(view, id);
      if (tvSpeedText == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other type fails here
      // with a ClassCastException.
      return new PlayerMoreSpeedAdapterBinding((LinearLayout) view, tvSpeedText);
    }
    BindingErrors.fail("Missing required view with ID: ".concat(
              view.getResources().getResourceName(id)));
    return null;
  }

  @NonNull
  public static PlayerMoreSpeedAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(LayoutIds.player_more_speed_adapter, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
