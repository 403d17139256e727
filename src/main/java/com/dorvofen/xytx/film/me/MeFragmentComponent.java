/*
 * Hilt entry point in FragmentComponent. HiltMeFragment.inject casts the component to this
 * interface and calls injectMeFragment with itself.
 */
package com.dorvofen.xytx.film.me;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = MeFragment.class)
@GeneratedEntryPoint
public interface MeFragmentComponent {
    void injectMeFragment(MeFragment meFragment);
}
