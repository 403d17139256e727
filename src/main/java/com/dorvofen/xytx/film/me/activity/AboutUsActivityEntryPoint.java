/*
 * Declares how the activity-scoped component fills an AboutUsActivity: inject receives the
 * activity instance and populates its injected members.
 */
package com.dorvofen.xytx.film.me.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AboutUsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AboutUsActivityEntryPoint {
  void inject(AboutUsActivity arg0);
}
