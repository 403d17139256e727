/*
 * Builds the application's object graph by hand, following the Dagger Hilt component layout. One
 * application component holds the shared objects. Each narrower component (activity-retained,
 * activity, fragment, view, view-with-fragment, view-model, service) comes from a builder that
 * receives its parent components and passes them on. Shared objects such as the FilmApi, Gson, the
 * report and share repositories, the AdReporter and AppEventHubs are made lazily by id-switched
 * providers and cached by DoubleCheck, so every lower component that asks for one gets the same
 * instance. View models come from a separate component whose providers are not cached; they are
 * published to Hilt through two string-keyed maps, one of providers and one of flags. Child
 * builders need an ApplicationComponentImpl, so newBuilder().build() has to run before any of them
 * is used.
 */
package app.di;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.dorvofen.xytx.film.MainActivity;
import com.dorvofen.xytx.film.MainActivityHelper;
import com.dorvofen.xytx.film.app.XYFilmApp;
import com.dorvofen.xytx.film.base.ActivityReporterSetter;
import com.dorvofen.xytx.film.base.ReporterSetter;
import com.dorvofen.xytx.film.category.HomeCategoryFragment;
import com.dorvofen.xytx.film.category.repo.CategoryRepo;
import com.dorvofen.xytx.film.category.vm.CategoryVM;
import com.dorvofen.xytx.film.category.vm.CategoryVmClassNames;
import com.dorvofen.xytx.film.category.vm.CategoryVmRefs;
import com.dorvofen.xytx.film.category.vm.FeatureToggles;
import com.dorvofen.xytx.film.home.HomeFragment;
import com.dorvofen.xytx.film.home.HomeFragmentFieldInjector;
import com.dorvofen.xytx.film.home.fragment.OneFragment;
import com.dorvofen.xytx.film.home.fragment.OneFragmentFieldInjector;
import com.dorvofen.xytx.film.home.repo.HomeRepo;
import com.dorvofen.xytx.film.home.repo.MainRepo;
import com.dorvofen.xytx.film.home.repo.OneRepo;
import com.dorvofen.xytx.film.home.vm.HomeVMEnabled;
import com.dorvofen.xytx.film.home.vm.HomeVMFeatureFlag;
import com.dorvofen.xytx.film.home.vm.HomeVMFlagCheck;
import com.dorvofen.xytx.film.home.vm.HomeVMName;
import com.dorvofen.xytx.film.home.vm.HomeVMRef;
import com.dorvofen.xytx.film.home.vm.HomeVM;
import com.dorvofen.xytx.film.home.vm.MainVM;
import com.dorvofen.xytx.film.home.vm.MainVMName;
import com.dorvofen.xytx.film.home.vm.MainVMRef;
import com.dorvofen.xytx.film.home.vm.OneVM;
import com.dorvofen.xytx.film.home.vm.OneVMName;
import com.dorvofen.xytx.film.home.vm.OneVMRef;
import com.dorvofen.xytx.film.launcher.FrontMatterActivity;
import com.dorvofen.xytx.film.launcher.FrontMatterActivityFieldInjector;
import com.dorvofen.xytx.film.launcher.LauncherActivity;
import com.dorvofen.xytx.film.launcher.repo.LauncherRepository;
import com.dorvofen.xytx.film.launcher.repo.StartRepo;
import com.dorvofen.xytx.film.launcher.vm.FeatureGate;
import com.dorvofen.xytx.film.launcher.vm.LauncherViewModel;
import com.dorvofen.xytx.film.launcher.vm.MainVmNames;
import com.dorvofen.xytx.film.launcher.vm.SplashVmNames;
import com.dorvofen.xytx.film.launcher.vm.StartVM;
import com.dorvofen.xytx.film.launcher.vm.StartVmAliases;
import com.dorvofen.xytx.film.launcher.vm.StartVmNames;
import com.dorvofen.xytx.film.launcher.vm.ToggleGate;
import com.dorvofen.xytx.film.me.MeFragment;
import com.dorvofen.xytx.film.me.activity.AboutUsActivity;
import com.dorvofen.xytx.film.me.activity.DisclaimerActivity;
import com.dorvofen.xytx.film.me.activity.FeedbackActivity;
import com.dorvofen.xytx.film.me.activity.LookFilmActivity;
import com.dorvofen.xytx.film.me.activity.MeCollectionActivity;
import com.dorvofen.xytx.film.me.activity.SettingActivity;
import com.dorvofen.xytx.film.me.activity.WatchHistoryActivity;
import com.dorvofen.xytx.film.me.activity.WebAgreementActivity;
import com.dorvofen.xytx.film.me.repo.OtherShareRepo;
import com.dorvofen.xytx.film.me.repo.ReportRepo;
import com.dorvofen.xytx.film.me.vm.MeFeatureFlags;
import com.dorvofen.xytx.film.me.vm.MeFeatureToggles;
import com.dorvofen.xytx.film.me.vm.MeVM;
import com.dorvofen.xytx.film.me.vm.MeVmClassNameHolder;
import com.dorvofen.xytx.film.me.vm.MeVmNames;
import com.dorvofen.xytx.film.me.vm.OtherShareVM;
import com.dorvofen.xytx.film.me.vm.OtherShareVmConfig;
import com.dorvofen.xytx.film.me.vm.OtherShareVmNames;
import com.dorvofen.xytx.film.player.PlayerVideoActivity;
import com.dorvofen.xytx.film.player.PlayerDelegateBinder;
import com.dorvofen.xytx.film.player.repo.PlayerRepo;
import com.dorvofen.xytx.film.player.vm.PlayerVideoVM;
import com.dorvofen.xytx.film.player.vm.PlayerVmClassNameHolder;
import com.dorvofen.xytx.film.player.vm.PlayerVmClassNames;
import com.dorvofen.xytx.film.player.vm.PlayerVmFeature;
import com.dorvofen.xytx.film.search.SearchActivity;
import com.dorvofen.xytx.film.search.repo.SearchRepo;
import com.dorvofen.xytx.film.search.vm.SearchVM;
import com.dorvofen.xytx.film.search.vm.SearchVmClassNameHolder;
import com.dorvofen.xytx.film.search.vm.SearchVmClassNames;
import com.dorvofen.xytx.film.search.vm.SearchVmFeature;
import com.dorvofen.xytx.film.task.FreeDurationTaskFragment;
import com.dorvofen.xytx.film.task.repo.FreeDurationRepo;
import com.dorvofen.xytx.film.task.vm.FreeDurationVM;
import com.dorvofen.xytx.film.task.vm.FreeDurationVmNames;
import com.dorvofen.xytx.film.task.vm.VmClassNames;
import com.dorvofen.xytx.film.task.vm.VmFlags;
import com.dorvofen.xytx.film.widget.taku.reporter.AdReporter;
import com.dorvofen.xytx.film.widget.taku.reporter.AdReporterImpl;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import modules.AdReporterProvider;
import modules.ReporterModule;
import app.json.ApiClient;
import app.serial.GsonLocator;
import app.serial.ServiceLocator;
import app.playback.events.AppEventHubs;

import java.util.Map;
import java.util.Set;

/**
 * Abstract and holds no state of its own. It groups the root builder, the component
 * implementations and their builders, which reach each other only through the parent references
 * each constructor receives.
 */
public abstract class AppComponent {
    /**
     * Passes null for the ComponentToken. The token constructor only delegates to the no-argument
     * one, so that value is never read.
     */
    public static AppComponentBuilder newBuilder() { return new AppComponentBuilder(null); }

    public static final class AppComponentBuilder {
        public AppComponentBuilder() { }
        public AppComponentBuilder(ComponentToken token) { this(); }
        /**
         * The module is checked and then dropped. build() does not use any builder state.
         */
        public AppComponentBuilder applicationContextModule(ApplicationContextModule m) { Preconditions.checkNotNull(m); return this; }
        /**
         * The builder holds no fields, so each build() makes a fresh ApplicationComponentImpl with
         * its own DoubleCheck caches. Two builds give two independent graphs, each with its own
         * FilmApi, ReportRepo, AdReporter and AppEventHubs.
         */
        public ApplicationComponent build() { return new ApplicationComponentImpl(); }
    }

    /**
     * Holds the application-wide providers. Each is a SwitchingProvider passed through
     * DoubleCheck.provider, and the trailing comments in initialize() say what each id returns.
     */
    public static final class ApplicationComponentImpl extends ApplicationComponent {
        /**
         * Gives the FilmApi built by id 3 from the ApiClient of retrofitProvider. The two
         * application repositories and every view-model repository take it as their first
         * argument.
         */
        public Provider httpClientProvider;
        /**
         * Gives the ApiClient from id 4, and only id 3 reads it. If its value is not an ApiClient,
         * the first FilmApi request fails with ClassCastException.
         */
        public Provider retrofitProvider;
        /**
         * Cached ReportRepo from id 2. Only id 1 reads it, to build AdReporterImpl.
         */
        public Provider reportRepoProvider;
        /**
         * Cached Gson from id 5. It is shared by ReportRepo, OtherShareRepo, every repository
         * built in ViewModelComponentImpl, StartVM and FrontMatterActivity.
         */
        public Provider gsonProvider;
        /**
         * Cached AppEventHubs from id 6, built with new, so one instance per application component
         * goes to MainVM, PlayerVideoActivity, MainActivity, HomeFragment and OneFragment.
         */
        public Provider preferencesProvider;
        /**
         * Cached OtherShareRepo from id 7. MeVM and OtherShareVM both receive this single
         * instance, unlike the other view models, which each get a new repository.
         */
        public Provider otherShareRepoProvider;
        /**
         * The AdReporter handed to every activity and fragment injector that sets a reporter. Id 0
         * passes the cached AdReporterImpl through AdReporterProvider.provideAdReporter, and
         * DoubleCheck keeps the result.
         */
        public Provider appReporterProvider;
        /**
         * Cached AdReporterImpl from id 1. Only id 0 reads it.
         */
        public Provider adReporterProvider;
        /**
         * Self reference passed to each SwitchingProvider, so get() can reach the sibling provider
         * fields when it runs.
         */
        public final ApplicationComponentImpl applicationComponentImpl = this;

        /**
         * initialize() runs inside the constructor, so all eight provider fields are set before
         * the component is returned and before any get() can run.
         */
        public ApplicationComponentImpl() { initialize(); }

        @Override public void inject(XYFilmApp app) { }

        /**
         * The assignment order differs from the dependency order, and that is harmless because a
         * SwitchingProvider reads sibling fields only inside get(). Worked chain:
         * appReporterProvider.get() runs id 0, which asks id 1, which asks id 2, which asks id 3
         * (which asks id 4) and id 5. Each result is cached by its DoubleCheck, so a second
         * reporter request builds nothing and OtherShareRepo later reuses the FilmApi and Gson
         * already made.
         */
        public final void initialize() {
            this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponentImpl, 4));    // ServiceLocator.getService()
            this.httpClientProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponentImpl, 3)); // ReporterModule.provideFilmApi(ApiClient)
            this.gsonProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponentImpl, 5));       // GsonLocator.getGson()
            this.reportRepoProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponentImpl, 2)); // new ReportRepo(...)
            this.adReporterProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponentImpl, 1)); // new AdReporterImpl(...)
            this.appReporterProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponentImpl, 0)); // AdReporterProvider.provideAdReporter(...)
            this.preferencesProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponentImpl, 6)); // new AppEventHubs()
            this.otherShareRepoProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponentImpl, 7)); // new OtherShareRepo(...)
        }

        /**
         * Returns a new empty immutable set, so no value is supplied for this setting.
         */
        @Override public Set getDisableFragmentGetContextFix() { return ImmutableSet.of(); }
        /**
         * Each call returns a new builder bound to this component. The builder needs
         * savedStateHandleHolder(...) before build().
         */
        @Override public ActivityRetainedComponentBuilder retainedComponentBuilder() { return new ActivityRetainedComponentBuilderImpl(applicationComponentImpl, null); }
        /**
         * Also a new builder per call. It needs service(...) before build(), or build() throws.
         */
        @Override public ServiceComponentBuilder serviceComponentBuilder() { return new ServiceComponentBuilderImpl(applicationComponentImpl, null); }

        /**
         * One class serves all eight application bindings. The id picks the branch in get(), and
         * the DoubleCheck around each instance runs that branch once and hands back the stored
         * object afterwards.
         */
        public static final class SwitchingProvider implements Provider {
            public final ApplicationComponentImpl applicationComponentImpl;
            /**
             * Set once at construction to a value from 0 to 7. Any other id is only noticed at the
             * first get(), through the AssertionError in the default branch.
             */
            public final int id;
            public SwitchingProvider(ApplicationComponentImpl impl, int id) { this.applicationComponentImpl = impl; this.id = id; }

            @Override public Object get() {
                switch (id) {
                    // Each case fetches its inputs through the sibling providers, so asking for
                    // one id builds, on demand, everything below it in the chain that is not
                    // already cached.
                    case 0: return AdReporterProvider.provideAdReporter((AdReporterImpl) applicationComponentImpl.adReporterProvider.get());
                    case 1: return new AdReporterImpl((ReportRepo) applicationComponentImpl.reportRepoProvider.get());
                    // ReportRepo here and OtherShareRepo in case 7 are built from the same two
                    // cached providers, so both hold one FilmApi and one Gson.
                    case 2: return new ReportRepo((FilmApi) applicationComponentImpl.httpClientProvider.get(), (Gson) applicationComponentImpl.gsonProvider.get());
                    case 3: return ReporterModule.provideFilmApi((ApiClient) applicationComponentImpl.retrofitProvider.get());
                    // Case 3 casts this result to ApiClient, so ServiceLocator.getService() must
                    // return one.
                    case 4: return ServiceLocator.getService();
                    // Delegates to GsonLocator. The DoubleCheck wrapper stores whatever the first
                    // call returns, so later changes in the locator are not seen through this
                    // provider.
                    case 5: return GsonLocator.getGson();
                    // The only case with no inputs. Its single instance per component comes from
                    // the DoubleCheck wrapper, not from AppEventHubs itself.
                    case 6: return new AppEventHubs();
                    case 7: return new OtherShareRepo((FilmApi) applicationComponentImpl.httpClientProvider.get(), (Gson) applicationComponentImpl.gsonProvider.get());
                    // Reached only for an id outside 0 to 7. The AssertionError carries the bad
                    // id.
                    default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Keeps only a link to the application component and declares no bindings of its own.
     */
    public static final class ServiceComponentImpl extends ServiceComponentBase {
        public final ServiceComponentImpl serviceComponentImpl = this;
        public final ApplicationComponentImpl applicationComponentImpl;

        public ServiceComponentImpl(ApplicationComponentImpl applicationComponentImpl, Service service) {
            this.applicationComponentImpl = applicationComponentImpl;
        }
    }

    /**
     * Activity-retained scope. It holds one cached lifecycle provider and the application link
     * that its activity builders and view-model builders pass down.
     */
    public static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent2 {
        /**
         * Wrapped in DoubleCheck, so getActivityRetainedLifecycle() returns the same object for as
         * long as this component lives.
         */
        public Provider activityRetainedLifecycleProvider;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;
        public final ApplicationComponentImpl applicationComponentImpl;

        public ActivityRetainedComponentImpl(ApplicationComponentImpl applicationComponentImpl, SavedStateHandleHolder holder) {
            this.applicationComponentImpl = applicationComponentImpl;
            // The application link is assigned before initialize(), although the provider built
            // there also receives it as a constructor argument.
            initialize(holder);
        }

        public final void initialize(SavedStateHandleHolder holder) {
            // The application and retained links are read here and stored in the provider, so both
            // must already be set. The constructor assigns applicationComponentImpl first for that
            // reason.
            this.activityRetainedLifecycleProvider = DoubleCheck.provider(new LifecycleSwitchingProvider(applicationComponentImpl, activityRetainedComponentImpl, 0));
        }

        /**
         * A new builder per call. It carries this component and the application component, so each
         * activity component reaches the shared providers and this retained scope.
         */
        @Override public ActivityComponentBuilder activityComponentBuilder() { return new ActivityComponentBuilderImpl(applicationComponentImpl, activityRetainedComponentImpl, null); }
        /**
         * The first call creates the lifecycle through the Hilt factory, and later calls return
         * the cached one.
         */
        @Override public ActivityRetainedLifecycle getActivityRetainedLifecycle() { return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get(); }

        /**
         * Same id-switch pattern as the application SwitchingProvider, with a single binding at id
         * 0.
         */
        public static final class LifecycleSwitchingProvider implements Provider {
            public final ApplicationComponentImpl applicationComponentImpl;
            public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
            public final int id;

            public LifecycleSwitchingProvider(ApplicationComponentImpl applicationComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
                this.applicationComponentImpl = applicationComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.id = id;
            }

            @Override public Object get() {
                // Any id but 0 fails here, so adding a binding to this scope means adding a branch
                // before this check.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * Built once per view-model component. It owns the eleven view-model providers and the
     * repository factory methods they call.
     */
    public static final class ViewModelComponentImpl extends ViewModelComponent2 {
        /**
         * ImmutableMap rejects null values, so buildViewModelMap depends on initialize() having
         * filled all eleven fields. The constructor makes sure of that before the component is
         * returned.
         */
        public Provider launcherVmProvider;
        public Provider categoryVmProvider;
        public Provider startVmProvider;
        public Provider meVmProvider;
        public Provider otherShareVmProvider;
        public Provider oneVmProvider;
        public Provider freeDurationVmProvider;
        public Provider homeVmProvider;
        public Provider playerVideoVmProvider;
        public Provider mainVmProvider;
        public Provider searchVmProvider;
        /**
         * Self reference given to each provider so get() can call the provide*Repo methods of this
         * component.
         */
        public final ViewModelComponentImpl viewModelComponentImpl = this;
        public final ApplicationComponentImpl applicationComponentImpl;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        /**
         * The parent links are stored before initialize() because the providers created there copy
         * these field values into their own final fields. Reversed, they would capture null.
         */
        public ViewModelComponentImpl(ApplicationComponentImpl applicationComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle handle, ViewModelLifecycle lifecycle) {
            this.applicationComponentImpl = applicationComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            initialize(handle, lifecycle);
        }

        /**
         * Each provide*Repo call builds a new repository from the application's cached FilmApi and
         * Gson. Repositories therefore differ per call, while the network interface and parser
         * inside them are shared.
         */
        public LauncherRepository provideLauncherRepo() { return new LauncherRepository((FilmApi) applicationComponentImpl.httpClientProvider.get(), (Gson) applicationComponentImpl.gsonProvider.get()); }
        public CategoryRepo provideCategoryRepo() { return new CategoryRepo((FilmApi) applicationComponentImpl.httpClientProvider.get(), (Gson) applicationComponentImpl.gsonProvider.get()); }
        public StartRepo provideStartRepo() { return new StartRepo((FilmApi) applicationComponentImpl.httpClientProvider.get(), (Gson) applicationComponentImpl.gsonProvider.get()); }
        public FreeDurationRepo provideFreeDurationRepo() { return new FreeDurationRepo((FilmApi) applicationComponentImpl.httpClientProvider.get(), (Gson) applicationComponentImpl.gsonProvider.get()); }
        public HomeRepo provideHomeRepo() { return new HomeRepo((FilmApi) applicationComponentImpl.httpClientProvider.get(), (Gson) applicationComponentImpl.gsonProvider.get()); }
        public OneRepo provideOneRepo() { return new OneRepo((FilmApi) applicationComponentImpl.httpClientProvider.get(), (Gson) applicationComponentImpl.gsonProvider.get()); }
        public PlayerRepo providePlayerRepo() { return new PlayerRepo((FilmApi) applicationComponentImpl.httpClientProvider.get(), (Gson) applicationComponentImpl.gsonProvider.get()); }
        public MainRepo provideMainRepo() { return new MainRepo((FilmApi) applicationComponentImpl.httpClientProvider.get(), (Gson) applicationComponentImpl.gsonProvider.get()); }
        public SearchRepo provideSearchRepo() { return new SearchRepo((FilmApi) applicationComponentImpl.httpClientProvider.get(), (Gson) applicationComponentImpl.gsonProvider.get()); }

        /**
         * Rebuilds the ImmutableMap on every call and wraps it in LazyClassKeyMap. The providers
         * inside are the same field objects each time, so repeated calls give equivalent maps.
         */
        @Override public Map getHiltViewModelMap() { return LazyClassKeyMap.of(buildViewModelMap()); }
        /**
         * Returns an empty immutable map, so no view model here is registered for assisted
         * creation.
         */
        @Override public Map getHiltViewModelAssistedMap() { return ImmutableMap.of(); }

        /**
         * Ids are not assigned in field order. The map in buildViewModelMap pairs keys with these
         * fields, not with ids, so changing an id needs only the matching case in get().
         */
        public final void initialize(SavedStateHandle handle, ViewModelLifecycle lifecycle) {
            // Id 2 builds a LauncherViewModel. buildViewModelMap registers this provider under
            // MainVmNames.className.
            this.launcherVmProvider = new ViewModelSwitchingProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 2); // LauncherViewModel
            this.categoryVmProvider = new ViewModelSwitchingProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 0);  // CategoryVM
            this.startVmProvider = new ViewModelSwitchingProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 11);    // StartVM
            this.meVmProvider = new ViewModelSwitchingProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 6);        // MeVM
            this.otherShareVmProvider = new ViewModelSwitchingProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 8);// OtherShareVM
            this.oneVmProvider = new ViewModelSwitchingProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 7);       // OneVM
            this.freeDurationVmProvider = new ViewModelSwitchingProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 1); // FreeDurationVM
            this.homeVmProvider = new ViewModelSwitchingProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 3);      // HomeVM
            this.playerVideoVmProvider = new ViewModelSwitchingProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 9);// PlayerVideoVM
            this.mainVmProvider = new ViewModelSwitchingProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 5);      // MainVM
            this.searchVmProvider = new ViewModelSwitchingProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 10);   // SearchVM
        }

        /**
         * Keys are class-name strings read from holder classes, not Class objects. Guava's builder
         * throws IllegalArgumentException at build() if two holders give the same string, and
         * NullPointerException as soon as a null name is put.
         */
        public ImmutableMap buildViewModelMap() {
            // Sizing hint only, matching the eleven entries. A twelfth put() still works.
            return ImmutableMap.<String, Provider>builderWithExpectedSize(11)
                    .put(CategoryVmRefs.categoryVmClassName, categoryVmProvider)
                    .put(FreeDurationVmNames.freeDurationVmClassName, freeDurationVmProvider)
                    .put(MainVmNames.className, launcherVmProvider)
                    .put(HomeVMName.className, homeVmProvider)
                    .put(MainVMRef.className, mainVmProvider)
                    .put(MeVmClassNameHolder.meViewModelClassName, meVmProvider)
                    .put(OneVMName.className, oneVmProvider)
                    .put(OtherShareVmConfig.otherShareViewModelClassName, otherShareVmProvider)
                    .put(PlayerVmClassNameHolder.className, playerVideoVmProvider)
                    .put(SearchVmClassNameHolder.className, searchVmProvider)
                    .put(StartVmAliases.className, startVmProvider)
                    .build();
        }

        /**
         * One class for every view-model binding, selected by id. Repositories come through the
         * view-model component, and shared objects come through the application component.
         */
        public static final class ViewModelSwitchingProvider implements Provider {
            public final ApplicationComponentImpl applicationComponentImpl;
            public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
            public final ViewModelComponentImpl viewModelComponentImpl;
            /**
             * Chosen in initialize() from 0 to 11, skipping 4.
             */
            public final int id;

            public ViewModelSwitchingProvider(ApplicationComponentImpl applicationComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ViewModelComponentImpl viewModelComponentImpl, int id) {
                this.applicationComponentImpl = applicationComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.viewModelComponentImpl = viewModelComponentImpl;
                this.id = id;
            }

            /**
             * None of these providers is wrapped in DoubleCheck.provider, and each case calls a
             * constructor or a provide*Repo method. So every get() returns a new view model with a
             * new repository. Only the FilmApi, Gson, OtherShareRepo and AppEventHubs arguments
             * come from the application-level providers.
             */
            @Override public Object get() {
                switch (id) {
                    case 0: return new CategoryVM(viewModelComponentImpl.provideCategoryRepo());
                    case 1: return new FreeDurationVM(viewModelComponentImpl.provideFreeDurationRepo());
                    case 2: return new LauncherViewModel(viewModelComponentImpl.provideLauncherRepo());
                    case 3: return new HomeVM(viewModelComponentImpl.provideHomeRepo());
                    // MainVM is the only view model here that also receives the shared
                    // AppEventHubs, the same object the activity and fragment injectors hand out.
                    case 5: return new MainVM(viewModelComponentImpl.provideMainRepo(), (AppEventHubs) applicationComponentImpl.preferencesProvider.get());
                    // MeVM and OtherShareVM (case 8) get the same cached OtherShareRepo, so
                    // anything that repository holds is seen by both.
                    case 6: return new MeVM((OtherShareRepo) applicationComponentImpl.otherShareRepoProvider.get());
                    case 7: return new OneVM(viewModelComponentImpl.provideOneRepo());
                    case 8: return new OtherShareVM((OtherShareRepo) applicationComponentImpl.otherShareRepoProvider.get());
                    case 9: return new PlayerVideoVM(viewModelComponentImpl.providePlayerRepo());
                    case 10: return new SearchVM(viewModelComponentImpl.provideSearchRepo());
                    // StartVM takes the cached Gson as well as its new StartRepo. provideStartRepo
                    // reads the same gsonProvider, so both hold one Gson instance.
                    case 11: return new StartVM(viewModelComponentImpl.provideStartRepo(), (Gson) applicationComponentImpl.gsonProvider.get());
                    // Valid ids are 0 to 11 except 4. Anything else fails here on first get().
                    default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Per-activity component. It hands out fragment and view builders, gives Hilt the view-model
     * factory inputs and sets the AdReporter and other shared fields on each supported activity
     * type.
     */
    public static final class ActivityComponentImpl extends ActivityComponent2 {
        public final ActivityComponentImpl activityComponentImpl = this;
        public final ApplicationComponentImpl applicationComponentImpl;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public ActivityComponentImpl(ApplicationComponentImpl applicationComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activity) {
            this.applicationComponentImpl = applicationComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        /**
         * The fragment and view builders carry this component down, so their components can reuse
         * this activity's view-model factory and parent links.
         */
        @Override public FragmentComponentBuilder fragmentComponentBuilder() { return new FragmentComponentBuilderImpl(applicationComponentImpl, activityRetainedComponentImpl, activityComponentImpl, null); }
        @Override public ViewComponentBuilder viewComponentBuilder() { return new ViewComponentBuilderImpl(applicationComponentImpl, activityRetainedComponentImpl, activityComponentImpl, null); }
        /**
         * This method and the DisclaimerActivity one below are empty, so those two activities get
         * no reporter or other field from this component.
         */
        @Override public void inject(WebAgreementActivity a) { }
        @Override public void inject(DisclaimerActivity a) { }
        /**
         * Each remaining inject delegates to an inject*Fields method that sets the reporter first
         * and then any extra fields.
         */
        @Override public void inject(LauncherActivity a) { injectLauncherFields(a); }
        @Override public void inject(FrontMatterActivity a) { injectFrontMatterFields(a); }
        @Override public void inject(PlayerVideoActivity a) { injectPlayerVideoFields(a); }
        @Override public void inject(WatchHistoryActivity a) { injectWatchHistoryFields(a); }
        @Override public void inject(SettingActivity a) { injectSettingFields(a); }
        @Override public void inject(FeedbackActivity a) { injectFeedbackFields(a); }
        @Override public void inject(AboutUsActivity a) { injectAboutUsFields(a); }
        @Override public void inject(MeCollectionActivity a) { injectMeCollectionFields(a); }
        @Override public void inject(LookFilmActivity a) { injectLookFilmFields(a); }
        @Override public void inject(SearchActivity a) { injectSearchFields(a); }
        @Override public void inject(MainActivity a) { injectMainFields(a); }
        /**
         * Builds a new ViewModelComponentBuilderImpl on each call and pairs it with a freshly
         * built key map from getViewModelKeys(). The factory receives that builder with no handle
         * or lifecycle set yet.
         */
        @Override public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory
                    .newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(applicationComponentImpl, activityRetainedComponentImpl, null));
        }
        /**
         * Also a fresh builder. The caller must call both savedStateHandle(...) and
         * viewModelLifecycle(...) before build(), or build() throws.
         */
        @Override public ViewModelComponentBuilder getViewModelComponentBuilder() { return new ViewModelComponentBuilderImpl(applicationComponentImpl, activityRetainedComponentImpl, null); }
        /**
         * Rebuilt on each call, so the flag values are read again every time.
         */
        @Override public Map getViewModelKeys() { return LazyClassKeyMap.of(buildViewModelKeys()); }

        /**
         * The first reporter request for this application component builds the whole reporter
         * chain, and each later activity gets the cached AdReporter.
         */
        public final LauncherActivity injectLauncherFields(LauncherActivity a) {
            ActivityReporterSetter.setReporter(a, (AdReporter) applicationComponentImpl.appReporterProvider.get());
            return a;
        }
        public final FrontMatterActivity injectFrontMatterFields(FrontMatterActivity a) {
            ActivityReporterSetter.setReporter(a, (AdReporter) applicationComponentImpl.appReporterProvider.get());
            // FrontMatterActivity is the only activity that receives Gson, the same cached
            // instance the repositories use.
            FrontMatterActivityFieldInjector.injectGson(a, (Gson) applicationComponentImpl.gsonProvider.get());
            return a;
        }
        public final PlayerVideoActivity injectPlayerVideoFields(PlayerVideoActivity a) {
            ActivityReporterSetter.setReporter(a, (AdReporter) applicationComponentImpl.appReporterProvider.get());
            // Binds the shared AppEventHubs after the reporter. MainActivity and MainVM receive
            // the same object, so all of them hold one instance.
            PlayerDelegateBinder.bindDelegate(a, (AppEventHubs) applicationComponentImpl.preferencesProvider.get());
            return a;
        }
        /**
         * Reporter only. Launcher, Setting, Feedback, AboutUs, MeCollection, LookFilm and Search
         * get the same single step.
         */
        public final WatchHistoryActivity injectWatchHistoryFields(WatchHistoryActivity a) {
            ActivityReporterSetter.setReporter(a, (AdReporter) applicationComponentImpl.appReporterProvider.get());
            return a;
        }
        public final SettingActivity injectSettingFields(SettingActivity a) {
            ActivityReporterSetter.setReporter(a, (AdReporter) applicationComponentImpl.appReporterProvider.get());
            return a;
        }
        public final FeedbackActivity injectFeedbackFields(FeedbackActivity a) {
            ActivityReporterSetter.setReporter(a, (AdReporter) applicationComponentImpl.appReporterProvider.get());
            return a;
        }
        public final AboutUsActivity injectAboutUsFields(AboutUsActivity a) {
            ActivityReporterSetter.setReporter(a, (AdReporter) applicationComponentImpl.appReporterProvider.get());
            return a;
        }
        public final MeCollectionActivity injectMeCollectionFields(MeCollectionActivity a) {
            ActivityReporterSetter.setReporter(a, (AdReporter) applicationComponentImpl.appReporterProvider.get());
            return a;
        }
        public final LookFilmActivity injectLookFilmFields(LookFilmActivity a) {
            ActivityReporterSetter.setReporter(a, (AdReporter) applicationComponentImpl.appReporterProvider.get());
            return a;
        }
        public final SearchActivity injectSearchFields(SearchActivity a) {
            ActivityReporterSetter.setReporter(a, (AdReporter) applicationComponentImpl.appReporterProvider.get());
            return a;
        }
        public final MainActivity injectMainFields(MainActivity a) {
            ActivityReporterSetter.setReporter(a, (AdReporter) applicationComponentImpl.appReporterProvider.get());
            // MainActivityHelper receives the shared AppEventHubs only after the reporter is in
            // place.
            MainActivityHelper.setActivityValue(a, (AppEventHubs) applicationComponentImpl.preferencesProvider.get());
            return a;
        }

        /**
         * Keys come from a second set of holder classes, separate from those used in
         * buildViewModelMap. Each value is computed by calling its isEnabled or isActive method
         * while the map is built, so it reflects that moment. Duplicate keys fail at build().
         */
        public ImmutableMap buildViewModelKeys() {
            // Eleven entries, the same count as buildViewModelMap.
            return ImmutableMap.<String, Boolean>builderWithExpectedSize(11)
                    .put(CategoryVmClassNames.categoryVmClassName, FeatureToggles.isEnabled())
                    .put(VmClassNames.vmClassName, VmFlags.isEnabled())
                    .put(SplashVmNames.className, FeatureGate.isEnabled())
                    .put(HomeVMRef.className, HomeVMEnabled.isEnabled())
                    .put(MainVMName.className, HomeVMFeatureFlag.isEnabled())
                    .put(MeVmNames.meVmClassName, MeFeatureFlags.isEnabled())
                    .put(OneVMRef.className, HomeVMFlagCheck.isEnabled())
                    .put(OtherShareVmNames.otherShareViewModelClassName, MeFeatureToggles.isEnabled())
                    .put(PlayerVmClassNames.className, PlayerVmFeature.isEnabled())
                    .put(SearchVmClassNames.className, SearchVmFeature.isEnabled())
                    .put(StartVmNames.className, ToggleGate.isActive())
                    .build();
        }
    }

    /**
     * Holds parent links only and declares no bindings of its own.
     */
    public static final class ViewComponentImpl extends ViewComponent2 {
        public final ViewComponentImpl viewComponentImpl = this;
        public final ApplicationComponentImpl applicationComponentImpl;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        public final ActivityComponentImpl activityComponentImpl;

        public ViewComponentImpl(ApplicationComponentImpl applicationComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl, View view) {
            this.applicationComponentImpl = applicationComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }
    }

    /**
     * Per-fragment component. It reuses the activity's view-model factory and sets the AdReporter,
     * and for HomeFragment and OneFragment also the AppEventHubs, on each supported fragment.
     */
    public static final class FragmentComponentImpl extends FragmentComponent2 {
        public final FragmentComponentImpl fragmentComponentImpl = this;
        public final ApplicationComponentImpl applicationComponentImpl;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        public final ActivityComponentImpl activityComponentImpl;

        public FragmentComponentImpl(ApplicationComponentImpl applicationComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl, Fragment fragment) {
            this.applicationComponentImpl = applicationComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        /**
         * The new builder receives all four links, so a view inside a fragment can reach every
         * enclosing component.
         */
        @Override public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() { return new ViewWithFragmentComponentBuilderImpl(applicationComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragmentComponentImpl, null); }
        /**
         * Delegates to the activity component, so a fragment gets a new view-model builder tied to
         * the same activity-retained component, plus a freshly built key map.
         */
        @Override public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() { return activityComponentImpl.getHiltInternalFactoryFactory(); }

        // Fields injection
        @Override public void injectFragment(HomeCategoryFragment f) { }
        /**
         * The HomeCategoryFragment method above is empty. The other four set at least the
         * reporter.
         */
        @Override public void inject(HomeFragment f) { injectHomeFragmentFields(f); }
        @Override public void injectMeFragment(MeFragment f) { injectMeFragmentFields(f); }
        @Override public void inject(OneFragment f) { injectOneFragmentFields(f); }
        @Override public void inject(FreeDurationTaskFragment f) { injectFreeDurationFields(f); }

        /**
         * Sets the reporter, then the shared AppEventHubs. injectOneFragmentFields follows the
         * same two steps.
         */
        public final HomeFragment injectHomeFragmentFields(HomeFragment f) {
            ReporterSetter.setReporter(f, (AdReporter) applicationComponentImpl.appReporterProvider.get());
            HomeFragmentFieldInjector.injectViewModel(f, (AppEventHubs) applicationComponentImpl.preferencesProvider.get());
            return f;
        }
        /**
         * Reporter only, as in injectFreeDurationFields.
         */
        public final MeFragment injectMeFragmentFields(MeFragment f) {
            ReporterSetter.setReporter(f, (AdReporter) applicationComponentImpl.appReporterProvider.get());
            return f;
        }
        public final OneFragment injectOneFragmentFields(OneFragment f) {
            ReporterSetter.setReporter(f, (AdReporter) applicationComponentImpl.appReporterProvider.get());
            OneFragmentFieldInjector.injectViewModel(f, (AppEventHubs) applicationComponentImpl.preferencesProvider.get());
            return f;
        }
        public final FreeDurationTaskFragment injectFreeDurationFields(FreeDurationTaskFragment f) {
            ReporterSetter.setReporter(f, (AdReporter) applicationComponentImpl.appReporterProvider.get());
            return f;
        }
    }

    /**
     * The innermost component. It links the fragment, activity, activity-retained and application
     * components and adds no bindings.
     */
    public static final class ViewWithFragmentComponentImpl extends ViewWithFragmentComponent2 {
        public final ViewWithFragmentComponentImpl viewWithFragmentComponentImpl = this;
        public final ApplicationComponentImpl applicationComponentImpl;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        public final ActivityComponentImpl activityComponentImpl;
        public final FragmentComponentImpl fragmentComponentImpl;

        public ViewWithFragmentComponentImpl(ApplicationComponentImpl applicationComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl, View view) {
            this.applicationComponentImpl = applicationComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.fragmentComponentImpl = fragmentComponentImpl;
        }
    }

    /**
     * Collects the one required Service argument. build() then creates a ServiceComponentImpl.
     */
    public static final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
        public Service service;
        public final ApplicationComponentImpl applicationComponentImpl;

        /**
         * Token overload used by serviceComponentBuilder(). The token is dropped.
         */
        public ServiceComponentBuilderImpl(ApplicationComponentImpl applicationComponentImpl, ComponentToken token) { this(applicationComponentImpl); }
        public ServiceComponentBuilderImpl(ApplicationComponentImpl applicationComponentImpl) { this.applicationComponentImpl = applicationComponentImpl; }

        /**
         * Preconditions.checkBuilderRequirement receives the field and its expected class before the
         * component is constructed.
         */
        @Override public ServiceComponentBase build() {
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceComponentImpl(applicationComponentImpl, service);
        }
        /**
         * The argument goes through Preconditions.checkNotNull before it is stored, and this returns
         * the builder for chaining.
         */
        @Override public ServiceComponentBuilderImpl service(Service s) { this.service = Preconditions.checkNotNull(s); return this; }
    }

    /**
     * Needs both a SavedStateHandle and a ViewModelLifecycle. The setters may run in either order,
     * but both must come before build().
     */
    public static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
        public SavedStateHandle savedStateHandle;
        public ViewModelLifecycle viewModelLifecycle;
        public final ApplicationComponentImpl applicationComponentImpl;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public ViewModelComponentBuilderImpl(ApplicationComponentImpl applicationComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ComponentToken token) { this(applicationComponentImpl, activityRetainedComponentImpl); }
        public ViewModelComponentBuilderImpl(ApplicationComponentImpl applicationComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.applicationComponentImpl = applicationComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        /**
         * A null argument throws at once in checkNotNull, so the failure points at this setter
         * rather than at build().
         */
        @Override public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle l) { this.viewModelLifecycle = Preconditions.checkNotNull(l); return this; }
        @Override public ViewModelComponent2 build() {
            // Checked in this order, so when both values are missing the SavedStateHandle one is
            // reported first. Each check throws IllegalStateException for a field that was never
            // set.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            // Each build returns a new component with eleven new providers and so new view models.
            // Only the application-level objects are shared.
            return new ViewModelComponentImpl(applicationComponentImpl, activityRetainedComponentImpl, savedStateHandle, viewModelLifecycle);
        }
        @Override public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle sh) { this.savedStateHandle = Preconditions.checkNotNull(sh); return this; }
    }

    /**
     * Same one-argument pattern as the service builder, for views under an activity that are not
     * inside a fragment.
     */
    public static final class ViewComponentBuilderImpl implements ViewComponentBuilder {
        public View view;
        public final ApplicationComponentImpl applicationComponentImpl;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        public final ActivityComponentImpl activityComponentImpl;

        public ViewComponentBuilderImpl(ApplicationComponentImpl applicationComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl, ComponentToken token) { this(applicationComponentImpl, activityRetainedComponentImpl, activityComponentImpl); }
        public ViewComponentBuilderImpl(ApplicationComponentImpl applicationComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl) {
            this.applicationComponentImpl = applicationComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        /**
         * A missing view() call fails here, before any component exists.
         */
        @Override public ViewComponent2 build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewComponentImpl(applicationComponentImpl, activityRetainedComponentImpl, activityComponentImpl, view);
        }
        @Override public ViewComponentBuilderImpl view(View v) { this.view = Preconditions.checkNotNull(v); return this; }
    }

    /**
     * Like ViewComponentBuilderImpl, but it also carries the fragment component to the new view
     * component.
     */
    public static final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder {
        public View view;
        public final ApplicationComponentImpl applicationComponentImpl;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        public final ActivityComponentImpl activityComponentImpl;
        public final FragmentComponentImpl fragmentComponentImpl;

        public ViewWithFragmentComponentBuilderImpl(ApplicationComponentImpl applicationComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl, ComponentToken token) { this(applicationComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragmentComponentImpl); }
        public ViewWithFragmentComponentBuilderImpl(ApplicationComponentImpl applicationComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl) {
            this.applicationComponentImpl = applicationComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.fragmentComponentImpl = fragmentComponentImpl;
        }

        /**
         * A missing view() call fails here, before any component exists.
         */
        @Override public ViewWithFragmentComponent2 build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentComponentImpl(applicationComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragmentComponentImpl, view);
        }
        @Override public ViewWithFragmentComponentBuilderImpl view(View v) { this.view = Preconditions.checkNotNull(v); return this; }
    }

    /**
     * Requires fragment(...) before build(). Each build yields a separate FragmentComponentImpl
     * that shares this builder's parent components.
     */
    public static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
        public Fragment fragment;
        public final ApplicationComponentImpl applicationComponentImpl;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        public final ActivityComponentImpl activityComponentImpl;

        public FragmentComponentBuilderImpl(ApplicationComponentImpl applicationComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl, ComponentToken token) { this(applicationComponentImpl, activityRetainedComponentImpl, activityComponentImpl); }
        public FragmentComponentBuilderImpl(ApplicationComponentImpl applicationComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl) {
            this.applicationComponentImpl = applicationComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override public FragmentComponent2 build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(applicationComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
        }
        @Override public FragmentComponentBuilderImpl fragment(Fragment f) { this.fragment = Preconditions.checkNotNull(f); return this; }
    }

    /**
     * Requires activity(...) before build(). The new component shares this builder's
     * activity-retained component and its cached lifecycle.
     */
    public static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
        public Activity activity;
        public final ApplicationComponentImpl applicationComponentImpl;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public ActivityComponentBuilderImpl(ApplicationComponentImpl applicationComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ComponentToken token) { this(applicationComponentImpl, activityRetainedComponentImpl); }
        public ActivityComponentBuilderImpl(ApplicationComponentImpl applicationComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.applicationComponentImpl = applicationComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override public ActivityComponentBuilderImpl activity(Activity a) { this.activity = Preconditions.checkNotNull(a); return this; }
        @Override public ActivityComponent2 build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(applicationComponentImpl, activityRetainedComponentImpl, activity);
        }
    }

    /**
     * Requires a SavedStateHandleHolder. retainedComponentBuilder() on the application component
     * returns a new one of these on each call.
     */
    public static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
        public SavedStateHandleHolder savedStateHandleHolder;
        public final ApplicationComponentImpl applicationComponentImpl;

        public ActivityRetainedComponentBuilderImpl(ApplicationComponentImpl applicationComponentImpl, ComponentToken token) { this(applicationComponentImpl); }
        public ActivityRetainedComponentBuilderImpl(ApplicationComponentImpl applicationComponentImpl) { this.applicationComponentImpl = applicationComponentImpl; }

        /**
         * Each build creates a new activity-retained component with its own cached lifecycle
         * provider, so two builds never share that lifecycle.
         */
        @Override public ActivityRetainedComponent2 build() {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(applicationComponentImpl, savedStateHandleHolder);
        }
        /**
         * Stores the holder after a null check and returns the builder for chaining, like the
         * other setters.
         */
        @Override public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(SavedStateHandleHolder h) { this.savedStateHandleHolder = Preconditions.checkNotNull(h); return this; }
    }
}
