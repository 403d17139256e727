package app.di;

import com.dorvofen.xytx.film.MainActivityEntryPoint;
import com.dorvofen.xytx.film.launcher.FrontMatterActivityInjector;
import com.dorvofen.xytx.film.launcher.LauncherActivityInjector;
import com.dorvofen.xytx.film.me.activity.AboutUsActivityEntryPoint;
import com.dorvofen.xytx.film.me.activity.DisclaimerActivityEntryPoint;
import com.dorvofen.xytx.film.me.activity.FeedbackActivityEntryPoint;
import com.dorvofen.xytx.film.me.activity.LookFilmActivityEntryPoint;
import com.dorvofen.xytx.film.me.activity.WebAgreementActivityEntryPoint;
import com.dorvofen.xytx.film.me.activity.SettingActivityEntryPoint;
import com.dorvofen.xytx.film.me.activity.WatchHistoryActivityEntryPoint;
import com.dorvofen.xytx.film.me.activity.MeCollectionActivityEntryPoint;
import com.dorvofen.xytx.film.player.PlayerVideoActivityEntryPoint;
import com.dorvofen.xytx.film.search.SearchActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Activity 级 Hilt 组件，汇总各 Activity 的注入入口。
 */
public abstract class ActivityComponent2
    implements MainActivityEntryPoint,
               FrontMatterActivityInjector,
               LauncherActivityInjector,
               AboutUsActivityEntryPoint,
               DisclaimerActivityEntryPoint,
               FeedbackActivityEntryPoint,
               LookFilmActivityEntryPoint,
               MeCollectionActivityEntryPoint,
               SettingActivityEntryPoint,
               WatchHistoryActivityEntryPoint,
               WebAgreementActivityEntryPoint,
               PlayerVideoActivityEntryPoint,
               SearchActivityInjector,
               ActivityComponent,
               DefaultViewModelFactories.ActivityEntryPoint,
               HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
               FragmentComponentManager.FragmentComponentBuilderEntryPoint,
               ViewComponentManager.ViewComponentBuilderEntryPoint,
               GeneratedComponent {
}
