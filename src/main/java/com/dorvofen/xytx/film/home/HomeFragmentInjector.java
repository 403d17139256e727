/*
 * Entry point in Hilt's fragment component; Hilt_HomeFragment casts its component to this type and
 * calls inject once to fill HomeFragment's fields.
 */
package com.dorvofen.xytx.film.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = HomeFragment.class
)
public interface HomeFragmentInjector {
  void inject(HomeFragment homeFragment);
}
