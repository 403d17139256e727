/*
 * Lets the activity component populate a WebAgreementActivity; Hilt_WebAgreementActivity casts its
 * component to this type and calls inject once per instance.
 */
package com.dorvofen.xytx.film.me.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WebAgreementActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WebAgreementActivityEntryPoint {
  void inject(WebAgreementActivity arg0);
}
