package com.dorvofen.xytx.film.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Hilt 生成的依赖注入接口，@InstallIn 将该入口绑定到 ActivityComponent。 */
@OriginatingElement(topLevelClass = SearchActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SearchActivityInjector {
    /** 将依赖注入到 Activity 中 */
    void inject(SearchActivity activity);
}
