/*
 * Declares the Hilt entry point, installed in the activity component, whose inject method
 * Hilt_MainActivity calls once to fill a MainActivity's injected members.
 */
package com.dorvofen.xytx.film;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = MainActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface MainActivityEntryPoint {
    void inject(MainActivity activity);
}
