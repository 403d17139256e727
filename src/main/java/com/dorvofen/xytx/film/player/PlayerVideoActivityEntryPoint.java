package com.dorvofen.xytx.film.player;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component. inject fills PlayerVideoActivity's injected fields.
 */
@OriginatingElement(
    topLevelClass = PlayerVideoActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PlayerVideoActivityEntryPoint {
  void inject(PlayerVideoActivity activity);
}
