/*
 * Entry point in Hilt's fragment component; Hilt_OneFragment casts its component to this type and
 * calls inject once to fill OneFragment's fields.
 */
package com.dorvofen.xytx.film.home.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = OneFragment.class
)
public interface OneFragmentInjector {
  void inject(OneFragment oneFragment);
}
