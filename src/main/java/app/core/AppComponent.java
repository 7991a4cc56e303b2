/*
 * Builds the object graph the app injects from: one application-wide component holds the database,
 * preferences, network APIs and repositories, and nested scopes are reached through builder
 * bindings. The chain runs from AppModule to RetainedC, from RetainedModule to ActivityC, and from
 * ActivityModule to FragmentC; ServiceC hangs straight off AppModule. The activity and fragment
 * scopes each add a HiltViewModelFactory to a qualified set. That factory picks a view-model
 * factory by class name from the map that ViewModelModule fills. The graph needs only the
 * ApplicationContextModule given to the builder, from which every Context-taking provider reads.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.HiltViewModelFactory;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;

import java.util.Map;

import javax.inject.Provider;
import javax.inject.Singleton;

import app.data.AppPreferences;
import app.data.NoteDao;
import app.data.TabMenuDao;
import app.data.UserDao;
import app.network.AuthApi;
import app.network.NoteApi;
import app.network.UploadApi;
import app.network.repository.NoteRepository;
import app.network.repository.UploadRepository;
import app.ui.edit.NoteOptionPopup;
import com.priberio.note.db.NoteDataBase;
import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultActivityViewModelFactory;
import dagger.hilt.android.internal.lifecycle.DefaultFragmentViewModelFactory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * The application's dependency graph, which Dagger generates: BaseService is the application part,
 * BaseScreen, BaseFeature, BaseController and BaseDialog its activity-retained, activity, fragment and
 * service parts, as the Hilt component managers reach them.
 */
@Singleton
@Component(modules = {ApplicationContextModule.class, AppComponent.AppModule.class, AppComponent.ViewModelModule.class})
public abstract class AppComponent extends BaseService {

    // Callers must set module(...) before build(), because the @ApplicationContext Context taken
    // by the database, preferences, assets and API providers comes from that module.
    public static Builder builder() {
        return DaggerAppComponent.builder();
    }

    @Component.Builder
    public interface Builder {
        Builder module(ApplicationContextModule module);

        AppComponent build();
    }

    // Lives as long as an activity across configuration changes. Its RetainedModule binds the
    // ActivityC builder, so activity components are built only from inside this one.
    @ActivityRetainedScoped
    @Subcomponent(modules = {HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, RetainedModule.class})
    public abstract static class RetainedC extends BaseScreen {
        // Extends Hilt's builder type, so the component managers, which ask for
        // ActivityRetainedComponentBuilder, get this one through the @Binds in AppModule.
        @Subcomponent.Builder
        public interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    // Per-activity scope. Besides Hilt's default factories module it carries ActivityModule, which
    // supplies the activity's view-model factory and the FragmentC builder.
    @ActivityScoped
    @Subcomponent(modules = {DefaultViewModelFactories.ActivityModule.class, ActivityModule.class})
    public abstract static class ActivityC extends BaseFeature implements dagger.hilt.android.components.ActivityComponent {
        @Subcomponent.Builder
        public interface Builder extends ActivityComponentBuilder {
        }
    }

    // Per-fragment scope, built from ActivityC's builder; FragmentModule adds the fragment's
    // view-model factory and NoteOptionPopup.
    @FragmentScoped
    @Subcomponent(modules = {DefaultViewModelFactories.FragmentModule.class, FragmentModule.class})
    public abstract static class FragmentC extends BaseController implements dagger.hilt.android.components.FragmentComponent {
        @Subcomponent.Builder
        public interface Builder extends FragmentComponentBuilder {
        }
    }

    // Takes no modules, so a service here sees only the application bindings.
    @ServiceScoped
    @Subcomponent
    public abstract static class ServiceC extends BaseDialog implements dagger.hilt.android.components.ServiceComponent {
        @Subcomponent.Builder
        public interface Builder extends ServiceComponentBuilder {
        }
    }

    // Listing the two subcomponents here is what lets the @Binds below hand out their builders; a
    // subcomponent left off this list would have no builder in the graph.
    @Module(subcomponents = {RetainedC.class, ServiceC.class})
    public abstract static class AppModule {
        @Binds
        abstract ActivityRetainedComponentBuilder retainedComponentBuilder(RetainedC.Builder builder);

        @Binds
        abstract ServiceComponentBuilder serviceComponentBuilder(ServiceC.Builder builder);

        // Singleton: every DAO below is read from this one database instance.
        @Provides
        @Singleton
        static NoteDataBase database(@ApplicationContext Context context) {
            return Room.databaseBuilder(context, NoteDataBase.class, "note_database").build();
        }

        // Unscoped, so each injection calls getNoteDao again on the single database.
        @Provides
        static NoteDao noteDao(NoteDataBase database) {
            return database.getNoteDao();
        }

        @Provides
        static TabMenuDao tabMenuDao(NoteDataBase database) {
            return database.getTabMenuDao();
        }

        @Provides
        static UserDao userDao(NoteDataBase database) {
            return database.getUserDao();
        }

        // Unscoped: each injection wraps a new AppPreferences around the private "app_preferences"
        // file.
        @Provides
        static AppPreferences preferences(@ApplicationContext Context context) {
            return new AppPreferences(context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE));
        }

        @Provides
        static AssetManager assets(@ApplicationContext Context context) {
            return context.getAssets();
        }

        // Each API is a singleton, but the three make separate noteServerRetrofit calls, so a
        // change to the server setup there reaches all three.
        @Provides
        @Singleton
        static AuthApi authApi(@ApplicationContext Context context) {
            return app.network.NoteServerRetrofitKt.noteServerRetrofit(context).create(AuthApi.class);
        }

        @Provides
        @Singleton
        static NoteApi noteApi(@ApplicationContext Context context) {
            return app.network.NoteServerRetrofitKt.noteServerRetrofit(context).create(NoteApi.class);
        }

        @Provides
        @Singleton
        static UploadApi uploadApi(@ApplicationContext Context context) {
            return app.network.NoteServerRetrofitKt.noteServerRetrofit(context).create(UploadApi.class);
        }

        // A new repository for each injection, pairing the singleton NoteApi with a UserDao.
        @Provides
        static NoteRepository noteRepository(NoteApi api, UserDao userDao) {
            return new NoteRepository(api, userDao);
        }

        @Provides
        static UploadRepository uploadRepository(UploadApi api) {
            return new UploadRepository(api);
        }
    }

    // Makes ActivityC a child of RetainedC, so activity-scoped objects can see activity-retained
    // ones.
    @Module(subcomponents = ActivityC.class)
    public abstract static class RetainedModule {
        @Binds
        abstract ActivityComponentBuilder activityComponentBuilder(ActivityC.Builder builder);
    }

    @Module(subcomponents = FragmentC.class)
    public abstract static class ActivityModule {
        @Binds
        abstract FragmentComponentBuilder fragmentComponentBuilder(FragmentC.Builder builder);

        /**
         * Contributed into the set that Hilt reads under DefaultActivityViewModelFactory. Because
         * of the cast, the activity must be a ComponentActivity; any other kind makes injection
         * throw ClassCastException.
         */
        @Provides
        @IntoSet
        @DefaultActivityViewModelFactory
        static ViewModelProvider.Factory viewModelFactory(Activity activity, Application application,
                Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories) {
            ComponentActivity owner = (ComponentActivity) activity;
            // The intent's extras become the view models' default arguments, or null when the
            // activity has no intent. The SavedStateViewModelFactory serves any view model that
            // has no entry in factories.
            return new HiltViewModelFactory(owner, owner.getIntent() != null ? owner.getIntent().getExtras() : null,
                    new SavedStateViewModelFactory(application, owner), factories);
        }
    }

    @Module
    public abstract static class FragmentModule {
        @Provides
        @IntoSet
        @DefaultFragmentViewModelFactory
        static ViewModelProvider.Factory viewModelFactory(Fragment fragment, Application application,
                Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories) {
            // The same arguments Bundle feeds both the Hilt factory's defaults and the fallback
            // factory, so saved-state view models of this fragment see the fragment's arguments.
            return new HiltViewModelFactory(fragment, fragment.getArguments(),
                    new SavedStateViewModelFactory(application, fragment, fragment.getArguments()), factories);
        }

        /**
         * Unscoped, so each injection makes a new popup. requireContext throws
         * IllegalStateException if the fragment is not attached, so inject this only once it is.
         */
        @Provides
        static NoteOptionPopup noteOptionPopup(Fragment fragment) {
            return new NoteOptionPopup(fragment.requireContext());
        }
    }

    /** The view-model factories that HiltViewModelFactory picks by view-model class name. */
    @Module
    public abstract static class ViewModelModule {
        /**
         * Each key is the full class name that HiltViewModelFactory looks up; a key that does not
         * match the view model's class leaves that view model to the fallback factory. notes::get
         * adapts each Provider to the factory's function parameter, so the DAO is fetched when the
         * factory invokes it, not at injection.
         */
        @Provides
        @IntoMap
        @StringKey("com.priberio.note.ui.main.MainViewModel")
        static ViewModelAssistedFactory<? extends ViewModel> main(Provider<NoteDao> notes, Provider<TabMenuDao> tabs) {
            return new app.main.MainViewModelFactory(notes::get, tabs::get);
        }

        @Provides
        @IntoMap
        @StringKey("com.priberio.note.ui.main.calendar.CalendarViewModel")
        static ViewModelAssistedFactory<? extends ViewModel> calendar(Provider<NoteDao> notes) {
            return new app.note.calendar.CalendarViewModelFactory(notes::get);
        }

        /**
         * There are two SettingViewModel keys, this one under ui.main.setting and another under
         * ui.setting, each with its own factory. Dagger rejects identical keys in one map, so the
         * full package keeps them apart.
         */
        @Provides
        @IntoMap
        @StringKey("com.priberio.note.ui.main.setting.SettingViewModel")
        static ViewModelAssistedFactory<? extends ViewModel> tabs(Provider<TabMenuDao> tabs, Provider<NoteDao> notes) {
            return new app.note.setting.tabs.SettingViewModelFactory(tabs::get, notes::get);
        }

        @Provides
        @IntoMap
        @StringKey("com.priberio.note.ui.holiday.HolidayViewModel")
        static ViewModelAssistedFactory<? extends ViewModel> holiday(Provider<NoteDao> notes) {
            return new app.holiday.HolidayViewModelFactory(notes::get);
        }

        @Provides
        @IntoMap
        @StringKey("com.priberio.note.ui.edit.EditViewModel")
        static ViewModelAssistedFactory<? extends ViewModel> edit(Provider<NoteDao> notes, Provider<NoteRepository> noteRepository,
                Provider<UserDao> users, Provider<UploadRepository> uploads, Provider<app.alarm.AlarmHelper> alarms) {
            return new app.ui.edit.EditViewModelFactory(notes, noteRepository, users, uploads, alarms);
        }

        @Provides
        @IntoMap
        @StringKey("com.priberio.note.ui.auth.AuthViewModel")
        static ViewModelAssistedFactory<? extends ViewModel> auth(Provider<app.network.repository.AuthRepository> auth,
                Provider<UploadRepository> uploads, Provider<UserDao> users) {
            return new app.ui.auth.AuthViewModelFactory(auth::get, uploads::get, users::get);
        }

        @Provides
        @IntoMap
        @StringKey("com.priberio.note.ui.auth.forgot.ForgotViewModel")
        static ViewModelAssistedFactory<? extends ViewModel> forgot(Provider<app.network.repository.AuthRepository> auth) {
            return new app.auth.forgot.tasks.ForgotViewModelFactory(auth);
        }

        @Provides
        @IntoMap
        @StringKey("com.priberio.note.ui.setting.SettingViewModel")
        static ViewModelAssistedFactory<? extends ViewModel> setting(Provider<UserDao> users) {
            return new app.setting.background.SettingViewModelFactory(users);
        }

        @Provides
        @IntoMap
        @StringKey("com.priberio.note.ui.setting.NoteTrashViewModel")
        static ViewModelAssistedFactory<? extends ViewModel> trash(Provider<NoteDao> notes) {
            return new app.setting.background.NoteTrashViewModelFactory(notes);
        }

        /**
         * Like trash and setting, this passes the Provider itself, so the factory decides when to
         * get the DAO.
         */
        @Provides
        @IntoMap
        @StringKey("com.priberio.note.ui.widget.WidgetViewModel")
        static ViewModelAssistedFactory<? extends ViewModel> widget(Provider<NoteDao> notes) {
            return new app.widget.background.WidgetViewModelFactory(notes);
        }
    }
}
