/*
 * Entry point in Hilt's activity component; Hilt_LauncherActivity casts its component to this type
 * and calls inject once to fill LauncherActivity's fields.
 */
package com.dorvofen.xytx.film.launcher;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = LauncherActivity.class
)
public interface LauncherActivityInjector {
  void inject(LauncherActivity launcherActivity);
}
