/*
 * Dagger Hilt entry point installed in the fragment component; casting that component to this type
 * lets a fragment have its fields injected through inject.
 */
package com.dorvofen.xytx.film.task;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FreeDurationTaskFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FreeDurationTaskFragmentInjector {
  void inject(FreeDurationTaskFragment freeDurationTaskFragment);
}
