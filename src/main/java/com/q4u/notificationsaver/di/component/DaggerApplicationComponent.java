/*
 * Builds the application-wide object graph for dependency injection. A Builder takes the required
 * AppModule, and build() checks it before constructing the component. The component's initialize
 * step wires four cached providers in dependency order: context, then database, then repository,
 * plus an independent Gson. Each newXComponent call wraps a per-screen module in an inner
 * subcomponent that keeps that module and reaches back into the outer component's cached providers
 * and helper getters. Calling inject on a subcomponent fills the target activity's or fragment's
 * fields through its members-injector. Every inject call rebuilds adapters, presenters and layout
 * managers, while the context, repository and Gson instances are shared across all screens.
 */
package com.q4u.notificationsaver.di.component;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.data.room.database.AppDatabase;
import com.q4u.notificationsaver.di.component.subcomponent.AllNotificationComponent;
import com.q4u.notificationsaver.di.component.subcomponent.DashBoardComponent;
import com.q4u.notificationsaver.di.component.subcomponent.DynamicFragmentComponent;
import com.q4u.notificationsaver.di.component.subcomponent.EmailComponent;
import com.q4u.notificationsaver.di.component.subcomponent.GroupListSelectionComponent;
import com.q4u.notificationsaver.di.component.subcomponent.ManageGroupComponent;
import com.q4u.notificationsaver.di.component.subcomponent.NotificationDetailComponent;
import com.q4u.notificationsaver.di.component.subcomponent.SNSComponent;
import com.q4u.notificationsaver.di.component.subcomponent.ShoppingComponent;
import com.q4u.notificationsaver.di.component.subcomponent.WhiteListComponent;
import com.q4u.notificationsaver.di.module.AllNotificationModule;
import com.q4u.notificationsaver.di.module.AllNotificationModule_ProvideAllNotificationContractsViewFactory;
import com.q4u.notificationsaver.di.module.AllNotificationModule_ProvideAllNotificationPresenterFactory;
import com.q4u.notificationsaver.di.module.AppModule;
import com.q4u.notificationsaver.di.module.AppModule_ProvideAllNotificationAdapterFactory;
import com.q4u.notificationsaver.di.module.AppModule_ProvideAppDatabaseFactory;
import com.q4u.notificationsaver.di.module.AppModule_ProvideApplicationContextFactory;
import com.q4u.notificationsaver.di.module.AppModule_ProvideGsonFactory;
import com.q4u.notificationsaver.di.module.AppModule_ProvideIRepositoryFactory;
import com.q4u.notificationsaver.di.module.AppModule_ProvideLinearLayoutManagerFactory;
import com.q4u.notificationsaver.di.module.DashBoardModule;
import com.q4u.notificationsaver.di.module.DashBoardModule_ProvideDashBoardAdapterFactory;
import com.q4u.notificationsaver.di.module.DashBoardModule_ProvideDashboardActivityFactory;
import com.q4u.notificationsaver.di.module.DashBoardModule_ProvideDashboardContractViewFactory;
import com.q4u.notificationsaver.di.module.DashBoardModule_ProvideDashboardPresenterFactory;
import com.q4u.notificationsaver.di.module.DashBoardModule_ProvideFragmentManagerFactory;
import com.q4u.notificationsaver.di.module.DynamicFragmentModule;
import com.q4u.notificationsaver.di.module.DynamicFragmentModule_ProvideDynamicFragmentContractViewFactory;
import com.q4u.notificationsaver.di.module.DynamicFragmentModule_ProvideDynamicFragmentPresenterFactory;
import com.q4u.notificationsaver.di.module.EmailModule;
import com.q4u.notificationsaver.di.module.EmailModule_ProvideEmailContractsPresenterFactory;
import com.q4u.notificationsaver.di.module.EmailModule_ProvideEmailContractsViewFactory;
import com.q4u.notificationsaver.di.module.GroupListSelectionModule;
import com.q4u.notificationsaver.di.module.GroupListSelectionModule_ProvideGroupListContractViewFactory;
import com.q4u.notificationsaver.di.module.GroupListSelectionModule_ProvideGroupListPresenterFactory;
import com.q4u.notificationsaver.di.module.GroupListSelectionModule_ProvideGroupNameFactory;
import com.q4u.notificationsaver.di.module.GroupListSelectionModule_ProvideGroupSelectionAdapterFactory;
import com.q4u.notificationsaver.di.module.ManageModule;
import com.q4u.notificationsaver.di.module.ManageModule_ProvideManageContractViewFactory;
import com.q4u.notificationsaver.di.module.ManageModule_ProvideManageGroupAdapterFactory;
import com.q4u.notificationsaver.di.module.ManageModule_ProvideManageGroupPresenterFactory;
import com.q4u.notificationsaver.di.module.NotificationDetailModule;
import com.q4u.notificationsaver.di.module.NotificationDetailModule_ProvideNotificationDetailsAdapterFactory;
import com.q4u.notificationsaver.di.module.NotificationDetailModule_ProvideNotificationDetailsContractsViewFactory;
import com.q4u.notificationsaver.di.module.NotificationDetailModule_ProvideNotificationPresenterFactory;
import com.q4u.notificationsaver.di.module.SNSModule;
import com.q4u.notificationsaver.di.module.SNSModule_ProvideSNSContractPresenterFactory;
import com.q4u.notificationsaver.di.module.SNSModule_ProvideSNSContractsViewFactory;
import com.q4u.notificationsaver.di.module.ShoppingModule;
import com.q4u.notificationsaver.di.module.ShoppingModule_ProvideShoppingContractsViewFactory;
import com.q4u.notificationsaver.di.module.ShoppingModule_ProvideShoppingPresenterFactory;
import com.q4u.notificationsaver.di.module.WhiteListModule;
import com.q4u.notificationsaver.di.module.WhiteListModule_ProvideWhiteListAdapterFactory;
import com.q4u.notificationsaver.di.module.WhiteListModule_ProvideWhiteListContractViewFactory;
import com.q4u.notificationsaver.di.module.WhiteListModule_ProvideWhiteListPresenterFactory;
import com.q4u.notificationsaver.ui.dashboard.DashboardActivity;
import com.q4u.notificationsaver.ui.dashboard.DashboardActivity_MembersInjector;
import com.q4u.notificationsaver.ui.dashboard.adapter.AllNotificationAdapter;
import com.q4u.notificationsaver.ui.dashboard.adapter.DashboardAdapter;
import com.q4u.notificationsaver.ui.dashboard.contracts.AllNotificationContracts;
import com.q4u.notificationsaver.ui.dashboard.contracts.DashboardContracts;
import com.q4u.notificationsaver.ui.dashboard.contracts.DynamicFragmentContract;
import com.q4u.notificationsaver.ui.dashboard.contracts.EmailContracts;
import com.q4u.notificationsaver.ui.dashboard.contracts.SNSContracts;
import com.q4u.notificationsaver.ui.dashboard.contracts.ShoppingContracts;
import com.q4u.notificationsaver.ui.dashboard.fragment.AllNotificationFragment;
import com.q4u.notificationsaver.ui.dashboard.fragment.AllNotificationFragment_MembersInjector;
import com.q4u.notificationsaver.ui.dashboard.fragment.DynamicGroupFragment;
import com.q4u.notificationsaver.ui.dashboard.fragment.DynamicGroupFragment_MembersInjector;
import com.q4u.notificationsaver.ui.dashboard.fragment.EmailFragment;
import com.q4u.notificationsaver.ui.dashboard.fragment.EmailFragment_MembersInjector;
import com.q4u.notificationsaver.ui.dashboard.fragment.SNSFragment;
import com.q4u.notificationsaver.ui.dashboard.fragment.SNSFragment_MembersInjector;
import com.q4u.notificationsaver.ui.dashboard.fragment.ShoppingFragment;
import com.q4u.notificationsaver.ui.dashboard.fragment.ShoppingFragment_MembersInjector;
import com.q4u.notificationsaver.ui.manage_groups.activity.GroupListSelectionActivity;
import com.q4u.notificationsaver.ui.manage_groups.activity.GroupListSelectionActivity_MembersInjector;
import com.q4u.notificationsaver.ui.manage_groups.activity.ManageGroupActivity;
import com.q4u.notificationsaver.ui.manage_groups.activity.ManageGroupActivity_MembersInjector;
import com.q4u.notificationsaver.ui.manage_groups.adapter.GroupAppSelectionAdapter;
import com.q4u.notificationsaver.ui.manage_groups.contracts.GroupListContracts;
import com.q4u.notificationsaver.ui.manage_groups.contracts.ManageGroupContracts;
import com.q4u.notificationsaver.ui.notification_detail.activity.NotificationDetailActivity;
import com.q4u.notificationsaver.ui.notification_detail.activity.NotificationDetailActivity_MembersInjector;
import com.q4u.notificationsaver.ui.notification_detail.contracts.NotificationDetailsContracts;
import com.q4u.notificationsaver.ui.whiteListapps.WhiteListAppActivity;
import com.q4u.notificationsaver.ui.whiteListapps.WhiteListAppActivity_MembersInjector;
import com.q4u.notificationsaver.ui.whiteListapps.adapter.WhiteListAdapter;
import com.q4u.notificationsaver.ui.whiteListapps.contract.WhiteListContracts;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. Clients obtain it only through builder().appModule(...).build(), because the
 * constructor is private; per-screen components come from the newXComponent factory methods.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Kept after construction because the unscoped helpers getLinearLayoutManager and
     * getAllNotificationAdapter call into this module on every request, long after initialize has
     * run.
     */
    private AppModule appModule;
    /**
     * Each provider below is wrapped by DoubleCheck. The first get() runs the module method under
     * a lock and stores the result, and later get() calls return that same object for as long as
     * this component lives.
     */
    private Provider<Context> provideApplicationContextProvider;
    private Provider<AppDatabase> provideAppDatabaseProvider;
    private Provider<IRepository> provideIRepositoryProvider;
    private Provider<Gson> provideGsonProvider;

    /**
     * Reached only from Builder.build(), which has already rejected a missing AppModule, so
     * appModule is never null here. initialize reads builder.appModule directly, so it does not
     * depend on the field assignment above it.
     */
    private DaggerApplicationComponent(Builder builder) {
        this.appModule = builder.appModule;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Nothing caches this result. The module method runs once per call, so each injected screen
     * asks the module afresh rather than sharing one object through this component. The
     * application context it receives comes from the cached provider.
     */
    private LinearLayoutManager getLinearLayoutManager() {
        return AppModule_ProvideLinearLayoutManagerFactory.proxyProvideLinearLayoutManager(appModule, provideApplicationContextProvider.get());
    }

    /**
     * Also uncached, so the all-notification, SNS, email, shopping and dynamic-group screens each
     * trigger their own module call. All of those calls receive the single repository instance
     * held by provideIRepositoryProvider.
     */
    private AllNotificationAdapter getAllNotificationAdapter() {
        return AppModule_ProvideAllNotificationAdapterFactory.proxyProvideAllNotificationAdapter(appModule, provideIRepositoryProvider.get());
    }

    /**
     * The order of these assignments is required. The database factory receives the context
     * provider field and the repository factory receives the database provider field, so moving a
     * line up would hand a still-null field to create(). No module method runs here; each provider
     * stays empty until its first get().
     */
    private void initialize(final Builder builder) {
        // The context comes from the module alone and feeds the database provider, and through
        // getLinearLayoutManager it also feeds every layout manager.
        this.provideApplicationContextProvider = DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
        this.provideAppDatabaseProvider = DoubleCheck.provider(AppModule_ProvideAppDatabaseFactory.create(builder.appModule, provideApplicationContextProvider));
        // Repository sits on top of the cached database. Because both are memoized, every
        // presenter and adapter built by any subcomponent talks to the same repository and
        // database objects.
        this.provideIRepositoryProvider = DoubleCheck.provider(AppModule_ProvideIRepositoryFactory.create(builder.appModule, provideAppDatabaseProvider));
        // Gson has no dependencies, so its place in this sequence is free. It is shared by the
        // dashboard, group-list, SNS, email and shopping screens.
        this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
    }

    /**
     * Each factory method below creates a new subcomponent on every call and keeps no reference to
     * it. Calling one twice yields two independent subcomponents that still share this component's
     * cached providers.
     */
    @Override
    public WhiteListComponent newWhiteListComponent(WhiteListModule whiteListModule) {
        return new WhiteListComponentImpl(whiteListModule);
    }

    @Override
    public DashBoardComponent newDashboardComponent(DashBoardModule dashBoardModule) {
        return new DashBoardComponentImpl(dashBoardModule);
    }

    @Override
    public ManageGroupComponent newManageGroupComponent(ManageModule manageModule) {
        return new ManageGroupComponentImpl(manageModule);
    }

    @Override
    public DynamicFragmentComponent newDynamicFragmentComponent(DynamicFragmentModule dynamicFragmentModule) {
        return new DynamicFragmentComponentImpl(dynamicFragmentModule);
    }

    @Override
    public GroupListSelectionComponent newGroupListSelectionComponent(GroupListSelectionModule groupListSelectionModule) {
        return new GroupListSelectionComponentImpl(groupListSelectionModule);
    }

    @Override
    public SNSComponent newSNSComponent(SNSModule sNSModule) {
        return new SNSComponentImpl(sNSModule);
    }

    @Override
    public EmailComponent newEmailComponent(EmailModule emailModule) {
        return new EmailComponentImpl(emailModule);
    }

    @Override
    public ShoppingComponent newShoppingComponent(ShoppingModule shoppingModule) {
        return new ShoppingComponentImpl(shoppingModule);
    }

    @Override
    public AllNotificationComponent newAllNotificationComponent(AllNotificationModule allNotificationModule) {
        return new AllNotificationComponentImpl(allNotificationModule);
    }

    @Override
    public NotificationDetailComponent newNotificationDetailComponent(NotificationDetailModule notificationDetailModule) {
        return new NotificationDetailComponentImpl(notificationDetailModule);
    }

    /**
     * Collects the single required module before construction; a Builder can be built more than
     * once, and each build() makes a separate component with its own caches.
     */
    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        /**
         * Throws IllegalStateException when appModule(...) was never called, so a component
         * without its module cannot exist.
         */
        public ApplicationComponent build() {
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            return new DaggerApplicationComponent(this);
        }

        /**
         * A null module is rejected here with NullPointerException, at the call site, rather than
         * later during build().
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }

    /**
     * Non-static inner class, so its getters can read the outer component's providers and helpers
     * directly. The same pattern holds for every subcomponent below.
     */
    private final class WhiteListComponentImpl implements WhiteListComponent {
        private WhiteListModule whiteListModule;

        private WhiteListComponentImpl(WhiteListModule whiteListModule) {
            // A null module fails fast with NullPointerException when the subcomponent is created,
            // not later during inject.
            this.whiteListModule = Preconditions.checkNotNull(whiteListModule);
        }

        /**
         * The white-list adapter is built from the module plus the shared repository. A new one is
         * produced on each call.
         */
        private WhiteListAdapter getWhiteListAdapter() {
            return WhiteListModule_ProvideWhiteListAdapterFactory.proxyProvideWhiteListAdapter(whiteListModule, provideIRepositoryProvider.get());
        }

        /**
         * The view argument is obtained from the same module instance, so presenter and view are
         * tied to whatever screen that module was created for. The repository is the shared cached
         * one.
         */
        private WhiteListContracts.Presenter getPresenter() {
            return WhiteListModule_ProvideWhiteListPresenterFactory.proxyProvideWhiteListPresenter(whiteListModule,
                    WhiteListModule_ProvideWhiteListContractViewFactory.proxyProvideWhiteListContractView(whiteListModule),
                    provideIRepositoryProvider.get());
        }

        @Override
        public void inject(WhiteListAppActivity whiteListAppActivity) {
            injectWhiteListAppActivity(whiteListAppActivity);
        }

        /**
         * Fills four fields in sequence before returning. The repository injected directly is the
         * same object already passed to the adapter and presenter, because the provider caches it.
         */
        private WhiteListAppActivity injectWhiteListAppActivity(WhiteListAppActivity instance) {
            WhiteListAppActivity_MembersInjector.injectMLinearLayoutManager(instance, getLinearLayoutManager());
            WhiteListAppActivity_MembersInjector.injectMAdapter(instance, getWhiteListAdapter());
            WhiteListAppActivity_MembersInjector.injectIRepository(instance, provideIRepositoryProvider.get());
            WhiteListAppActivity_MembersInjector.injectMPresenter(instance, getPresenter());
            return instance;
        }
    }

    /**
     * Per-dashboard subcomponent. Its fragment manager is derived inside this class instead of
     * being cached.
     */
    private final class DashBoardComponentImpl implements DashBoardComponent {
        private DashBoardModule dashBoardModule;

        private DashBoardComponentImpl(DashBoardModule dashBoardModule) {
            this.dashBoardModule = Preconditions.checkNotNull(dashBoardModule);
        }

        /**
         * Two-step derivation: the module first supplies the dashboard activity, and that activity
         * is handed back to the module to obtain its fragment manager.
         */
        private FragmentManager getFragmentManager() {
            return DashBoardModule_ProvideFragmentManagerFactory.proxyProvideFragmentManager(dashBoardModule, DashBoardModule_ProvideDashboardActivityFactory.proxyProvideDashboardActivity(dashBoardModule));
        }

        /**
         * The adapter depends on the fragment manager above, so every adapter request also repeats
         * both module calls in getFragmentManager.
         */
        private DashboardAdapter getDashboardAdapter() {
            return DashBoardModule_ProvideDashBoardAdapterFactory.proxyProvideDashBoardAdapter(dashBoardModule, getFragmentManager());
        }

        private DashboardContracts.Presenter getPresenter() {
            return DashBoardModule_ProvideDashboardPresenterFactory.proxyProvideDashboardPresenter(dashBoardModule,
                    DashBoardModule_ProvideDashboardContractViewFactory.proxyProvideDashboardContractView(dashBoardModule), provideIRepositoryProvider.get());
        }

        @Override
        public void inject(DashboardActivity dashboardActivity) {
            injectDashboardActivity(dashboardActivity);
        }

        /**
         * The adapter, and with it the fragment-manager lookup, is built before the presenter. The
         * Gson given here is the same instance the fragment screens receive.
         */
        private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
            DashboardActivity_MembersInjector.injectMAdapter(instance, getDashboardAdapter());
            DashboardActivity_MembersInjector.injectMPresenter(instance, getPresenter());
            DashboardActivity_MembersInjector.injectGson(instance, provideGsonProvider.get());
            return instance;
        }
    }

    /**
     * Per-screen subcomponent for group management. It uses the shared repository only through its
     * presenter.
     */
    private final class ManageGroupComponentImpl implements ManageGroupComponent {
        private ManageModule manageModule;

        private ManageGroupComponentImpl(ManageModule manageModule) {
            this.manageModule = Preconditions.checkNotNull(manageModule);
        }

        /**
         * The presenter pairs a view from the module with the shared repository, following the
         * same shape as the other subcomponents' getPresenter methods.
         */
        private ManageGroupContracts.Presenter getPresenter() {
            return ManageModule_ProvideManageGroupPresenterFactory.proxyProvideManageGroupPresenter(manageModule,
                    ManageModule_ProvideManageContractViewFactory.proxyProvideManageContractView(manageModule), provideIRepositoryProvider.get());
        }

        @Override
        public void inject(ManageGroupActivity manageGroupActivity) {
            injectManageGroupActivity(manageGroupActivity);
        }

        private ManageGroupActivity injectManageGroupActivity(ManageGroupActivity instance) {
            // Unlike most screens, this adapter comes from the module alone, with no repository
            // argument.
            ManageGroupActivity_MembersInjector.injectMAdapter(instance, ManageModule_ProvideManageGroupAdapterFactory.proxyProvideManageGroupAdapter(manageModule));
            ManageGroupActivity_MembersInjector.injectMPresenter(instance, getPresenter());
            // The layout manager is fetched through the outer helper, so this screen triggers its
            // own module call like every other list screen.
            ManageGroupActivity_MembersInjector.injectMLinearLayoutManager(instance, getLinearLayoutManager());
            return instance;
        }
    }

    /**
     * Per-fragment subcomponent for dynamic group pages. A fresh one is created per
     * newDynamicFragmentComponent call.
     */
    private final class DynamicFragmentComponentImpl implements DynamicFragmentComponent {
        private DynamicFragmentModule dynamicFragmentModule;

        private DynamicFragmentComponentImpl(DynamicFragmentModule dynamicFragmentModule) {
            this.dynamicFragmentModule = Preconditions.checkNotNull(dynamicFragmentModule);
        }

        /**
         * The view comes from the module this subcomponent was created with, and the repository is
         * the shared cached instance.
         */
        private DynamicFragmentContract.Presenter getPresenter() {
            return DynamicFragmentModule_ProvideDynamicFragmentPresenterFactory.proxyProvideDynamicFragmentPresenter(dynamicFragmentModule,
                    DynamicFragmentModule_ProvideDynamicFragmentContractViewFactory.proxyProvideDynamicFragmentContractView(dynamicFragmentModule)
                    , provideIRepositoryProvider.get());
        }

        @Override
        public void inject(DynamicGroupFragment dynamicGroupFragment) {
            injectDynamicGroupFragment(dynamicGroupFragment);
        }

        /**
         * The grid adapter field receives an AllNotificationAdapter from the outer helper, so this
         * fragment lists items with the same adapter type as the all-notification screen but with
         * its own instance.
         */
        private DynamicGroupFragment injectDynamicGroupFragment(DynamicGroupFragment instance) {
            DynamicGroupFragment_MembersInjector.injectGridAdapter(instance, getAllNotificationAdapter());
            DynamicGroupFragment_MembersInjector.injectMPresenter(instance, getPresenter());
            DynamicGroupFragment_MembersInjector.injectMLinearLayoutManager(instance, getLinearLayoutManager());
            return instance;
        }
    }

    /**
     * Per-screen subcomponent for choosing apps for a group. It is the only one whose adapter also
     * takes a value read from the module.
     */
    private final class GroupListSelectionComponentImpl implements GroupListSelectionComponent {
        private GroupListSelectionModule groupListSelectionModule;

        private GroupListSelectionComponentImpl(GroupListSelectionModule groupListSelectionModule) {
            this.groupListSelectionModule = Preconditions.checkNotNull(groupListSelectionModule);
        }

        /**
         * Arguments are the shared repository followed by a group name supplied by the module, so
         * the adapter is bound to whichever group the module was built with.
         */
        private GroupAppSelectionAdapter getGroupAppSelectionAdapter() {
            return GroupListSelectionModule_ProvideGroupSelectionAdapterFactory.proxyProvideGroupSelectionAdapter(groupListSelectionModule,
                    provideIRepositoryProvider.get(), GroupListSelectionModule_ProvideGroupNameFactory.proxyProvideGroupName(groupListSelectionModule));
        }

        /**
         * This presenter takes four inputs: module, view, shared repository and shared Gson.
         */
        private GroupListContracts.Presenter getPresenter() {
            return GroupListSelectionModule_ProvideGroupListPresenterFactory.proxyProvideGroupListPresenter(groupListSelectionModule,
                    GroupListSelectionModule_ProvideGroupListContractViewFactory.proxyProvideGroupListContractView(groupListSelectionModule),
                    provideIRepositoryProvider.get(), provideGsonProvider.get());
        }

        @Override
        public void inject(GroupListSelectionActivity groupListSelectionActivity) {
            injectGroupListSelectionActivity(groupListSelectionActivity);
        }

        /**
         * The adapter is injected first, then the presenter, then the layout manager; each is
         * newly produced by this call.
         */
        private GroupListSelectionActivity injectGroupListSelectionActivity(GroupListSelectionActivity instance) {
            GroupListSelectionActivity_MembersInjector.injectMAdapter(instance, getGroupAppSelectionAdapter());
            GroupListSelectionActivity_MembersInjector.injectMPresenter(instance, getPresenter());
            GroupListSelectionActivity_MembersInjector.injectMLinearLayoutManager(instance, getLinearLayoutManager());
            return instance;
        }
    }

    /**
     * Per-fragment subcomponent for the SNS tab. Its presenter and fragment both receive the
     * shared Gson.
     */
    private final class SNSComponentImpl implements SNSComponent {
        private SNSModule sNSModule;

        private SNSComponentImpl(SNSModule sNSModule) {
            this.sNSModule = Preconditions.checkNotNull(sNSModule);
        }

        /**
         * The view comes from the module, and the presenter also receives the cached repository
         * and Gson.
         */
        private SNSContracts.Presenter getPresenter() {
            return SNSModule_ProvideSNSContractPresenterFactory.proxyProvideSNSContractPresenter(sNSModule,
                    SNSModule_ProvideSNSContractsViewFactory.proxyProvideSNSContractsView(sNSModule), provideIRepositoryProvider.get(), provideGsonProvider.get());
        }

        @Override
        public void inject(SNSFragment sNSFragment) {
            injectSNSFragment(sNSFragment);
        }

        /**
         * The fragment gets Gson directly and again inside its presenter; both references point to
         * the one cached object.
         */
        private SNSFragment injectSNSFragment(SNSFragment instance) {
            SNSFragment_MembersInjector.injectMLinearLayoutManager(instance, getLinearLayoutManager());
            SNSFragment_MembersInjector.injectGridAdapter(instance, getAllNotificationAdapter());
            SNSFragment_MembersInjector.injectGson(instance, provideGsonProvider.get());
            SNSFragment_MembersInjector.injectMPresenter(instance, getPresenter());
            return instance;
        }
    }

    /**
     * Email tab subcomponent. It mirrors the SNS and shopping ones, with the same four injected
     * fields.
     */
    private final class EmailComponentImpl implements EmailComponent {
        private EmailModule emailModule;

        private EmailComponentImpl(EmailModule emailModule) {
            this.emailModule = Preconditions.checkNotNull(emailModule);
        }

        /**
         * The presenter is built from the module's view plus the shared repository and Gson.
         */
        private EmailContracts.Presenter getPresenter() {
            return EmailModule_ProvideEmailContractsPresenterFactory.proxyProvideEmailContractsPresenter(emailModule,
                    EmailModule_ProvideEmailContractsViewFactory.proxyProvideEmailContractsView(emailModule), provideIRepositoryProvider.get(), provideGsonProvider.get());
        }

        @Override
        public void inject(EmailFragment emailFragment) {
            injectEmailFragment(emailFragment);
        }

        /**
         * Field order here is layout manager, Gson, adapter, then presenter; the adapter is a
         * fresh AllNotificationAdapter for this fragment.
         */
        private EmailFragment injectEmailFragment(EmailFragment instance) {
            EmailFragment_MembersInjector.injectMLinearLayoutManager(instance, getLinearLayoutManager());
            EmailFragment_MembersInjector.injectGson(instance, provideGsonProvider.get());
            EmailFragment_MembersInjector.injectMAdapter(instance, getAllNotificationAdapter());
            EmailFragment_MembersInjector.injectMPresenter(instance, getPresenter());
            return instance;
        }
    }

    /**
     * Shopping tab subcomponent, structured like the email one.
     */
    private final class ShoppingComponentImpl implements ShoppingComponent {
        private ShoppingModule shoppingModule;

        private ShoppingComponentImpl(ShoppingModule shoppingModule) {
            this.shoppingModule = Preconditions.checkNotNull(shoppingModule);
        }

        /**
         * Same dependency set as the email and SNS presenters: the module's view, the repository
         * and Gson.
         */
        private ShoppingContracts.Presenter getPresenter() {
            return ShoppingModule_ProvideShoppingPresenterFactory.proxyProvideShoppingPresenter(shoppingModule,
                    ShoppingModule_ProvideShoppingContractsViewFactory.proxyProvideShoppingContractsView(shoppingModule), provideIRepositoryProvider.get(), provideGsonProvider.get());
        }

        @Override
        public void inject(ShoppingFragment shoppingFragment) {
            injectShoppingFragment(shoppingFragment);
        }

        /**
         * All four fields are set before this returns, so the fragment can use them after its
         * inject call completes.
         */
        private ShoppingFragment injectShoppingFragment(ShoppingFragment instance) {
            ShoppingFragment_MembersInjector.injectMLinearLayoutManager(instance, getLinearLayoutManager());
            ShoppingFragment_MembersInjector.injectGson(instance, provideGsonProvider.get());
            ShoppingFragment_MembersInjector.injectMAdapter(instance, getAllNotificationAdapter());
            ShoppingFragment_MembersInjector.injectMPresenter(instance, getPresenter());
            return instance;
        }
    }

    /**
     * Subcomponent for the all-notifications list. It is the only fragment here that receives no
     * Gson.
     */
    private final class AllNotificationComponentImpl implements AllNotificationComponent {
        private AllNotificationModule allNotificationModule;

        private AllNotificationComponentImpl(AllNotificationModule allNotificationModule) {
            this.allNotificationModule = Preconditions.checkNotNull(allNotificationModule);
        }

        /**
         * The presenter takes only the view and the shared repository.
         */
        private AllNotificationContracts.Presenter getPresenter() {
            return AllNotificationModule_ProvideAllNotificationPresenterFactory.proxyProvideAllNotificationPresenter(allNotificationModule,
                    AllNotificationModule_ProvideAllNotificationContractsViewFactory.proxyProvideAllNotificationContractsView(allNotificationModule), provideIRepositoryProvider.get());
        }

        @Override
        public void inject(AllNotificationFragment allNotificationFragment) {
            injectAllNotificationFragment(allNotificationFragment);
        }

        /**
         * Both the layout manager and the adapter come from outer helpers, so each inject call
         * triggers one module call for each.
         */
        private AllNotificationFragment injectAllNotificationFragment(AllNotificationFragment instance) {
            AllNotificationFragment_MembersInjector.injectMLinearLayoutManager(instance, getLinearLayoutManager());
            AllNotificationFragment_MembersInjector.injectMAdapter(instance, getAllNotificationAdapter());
            AllNotificationFragment_MembersInjector.injectMPresenter(instance, getPresenter());
            return instance;
        }
    }

    /**
     * Subcomponent for the single-notification detail screen. It uses no layout-manager helper.
     */
    private final class NotificationDetailComponentImpl implements NotificationDetailComponent {
        private NotificationDetailModule notificationDetailModule;

        private NotificationDetailComponentImpl(NotificationDetailModule notificationDetailModule) {
            this.notificationDetailModule = Preconditions.checkNotNull(notificationDetailModule);
        }

        /**
         * The view comes from the module this subcomponent was created with, and the repository is
         * the shared cached instance.
         */
        private NotificationDetailsContracts.Presenter getPresenter() {
            return NotificationDetailModule_ProvideNotificationPresenterFactory.proxyProvideNotificationPresenter(notificationDetailModule,
                    NotificationDetailModule_ProvideNotificationDetailsContractsViewFactory.proxyProvideNotificationDetailsContractsView(notificationDetailModule), provideIRepositoryProvider.get());
        }

        @Override
        public void inject(NotificationDetailActivity notificationDetailActivity) {
            injectNotificationDetailActivity(notificationDetailActivity);
        }

        /**
         * The presenter is injected before the adapter. The adapter comes from the module alone,
         * so both the view and the adapter derive from the state of the module passed to
         * newNotificationDetailComponent.
         */
        private NotificationDetailActivity injectNotificationDetailActivity(NotificationDetailActivity instance) {
            NotificationDetailActivity_MembersInjector.injectMPresenter(instance, getPresenter());
            NotificationDetailActivity_MembersInjector.injectMAdapter(instance,
                    NotificationDetailModule_ProvideNotificationDetailsAdapterFactory.proxyProvideNotificationDetailsAdapter(notificationDetailModule));
            return instance;
        }
    }
}
