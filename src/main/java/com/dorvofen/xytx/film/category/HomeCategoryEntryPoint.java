/*
 * Entry point installed in the fragment component; HiltBaseFragment casts its generated component
 * to it and calls injectFragment once to inject a HomeCategoryFragment.
 */
package com.dorvofen.xytx.film.category;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
		topLevelClass = HomeCategoryFragment.class
)
public interface HomeCategoryEntryPoint {
	void injectFragment(HomeCategoryFragment fragment);
}
