/*
 * Dagger component for the application scope. Builder takes an AppModule, which is required, and a
 * WebServicesModule, which gets a default. initialize then wires one provider per binding, each
 * wrapped in DoubleCheck so it builds its object once and returns that instance after. Providers
 * are created in dependency order because later factories receive earlier providers; the service
 * provider, for example, takes the OkHttpClient provider. plus(ActivityModule) opens an inner
 * activity component that reuses these providers and adds a per-activity ref handler, screen
 * injectors and presenter providers.
 */
package com.tickaroo.common.amateure.di;

import com.tickaroo.common.amateure.common.AmateureBaseApplication;
import com.tickaroo.common.amateure.common.navi.INaviProvider;
import com.tickaroo.common.amateure.common.ref.IRefHandler;
import com.tickaroo.common.amateure.http.AmateureService;
import com.tickaroo.common.amateure.ui.MainActivity;
import com.tickaroo.common.amateure.ui.MainActivity_MembersInjector;
import com.tickaroo.common.amateure.ui.MainPresenter;
import com.tickaroo.common.amateure.ui.MainPresenter_Factory;
import com.tickaroo.common.amateure.ui.defaults.DefaultFragment;
import com.tickaroo.common.amateure.ui.defaults.DefaultFragment_MembersInjector;
import com.tickaroo.common.amateure.ui.defaults.DefaultPresenter;
import com.tickaroo.common.amateure.ui.defaults.DefaultPresenter_Factory;
import com.tickaroo.common.amateure.ui.defaults.DefaultWithHeaderFragment;
import com.tickaroo.common.amateure.ui.defaults.DefaultWithHeaderFragment_MembersInjector;
import com.tickaroo.common.amateure.ui.form.FormFragment;
import com.tickaroo.common.amateure.ui.form.FormFragment_MembersInjector;
import com.tickaroo.common.amateure.ui.ticker.WriteFragment;
import com.tickaroo.common.amateure.ui.ticker.WriteFragment_MembersInjector;
import com.tickaroo.common.http.api.ITickarooApi;
import com.tickaroo.pusharoo2.Pusharoo;
import com.tickaroo.rubik.ui.amateur.AmateurFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Assigned once in initialize and read by ActivityComponentImpl, so every activity component
   * from plus shares them.
   */
  private Provider<AmateureBaseApplication> provideAplicationProvider;
  private Provider<Pusharoo> providePusharooProvider;
  private Provider<AmateurFactory> provideAmateurFactoryProvider;
  private Provider<ITickarooApi> provideTickarooApiProvider;
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<INaviProvider> provideNaviProvider;
  private Provider<AmateureService> provideAmateureServiceProvider;

  /**
   * Reached only through Builder.build, which has already checked appModule and filled in
   * webServicesModule.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is built here; each factory runs on the first get() of its DoubleCheck wrapper.
   */
  private void initialize(final Builder builder) {
    this.provideAplicationProvider =
        DoubleCheck.provider(AppModule_ProvideAplicationFactory.create(builder.appModule));
    this.providePusharooProvider =
        DoubleCheck.provider(AppModule_ProvidePusharooFactory.create(builder.appModule));
    // This factory receives the application and push providers, so both must already be assigned
    // above this line.
    this.provideAmateurFactoryProvider =
        DoubleCheck.provider(
            WebServicesModule_ProvideAmateurFactoryFactory.create(
                builder.webServicesModule, provideAplicationProvider, providePusharooProvider));
    // Both the API provider and the OkHttpClient provider read the same cached application
    // instance.
    this.provideTickarooApiProvider =
        DoubleCheck.provider(
            WebServicesModule_ProvideTickarooApiFactory.create(
                builder.webServicesModule, provideAplicationProvider));
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            WebServicesModule_ProvideOkHttpClientFactory.create(
                builder.webServicesModule, provideAplicationProvider));
    this.provideNaviProvider =
        DoubleCheck.provider(AppModule_ProvideNaviProviderFactory.create(builder.appModule));
    // Built from the OkHttpClient provider, so the service receives the single cached client.
    this.provideAmateureServiceProvider =
        DoubleCheck.provider(
            WebServicesModule_ProvideAmateureServiceFactory.create(
                builder.webServicesModule, provideOkHttpClientProvider));
  }

  @Override
  public ActivityComponent plus(ActivityModule activityModule) {
    return new ActivityComponentImpl(activityModule);
  }

  /**
   * Collects the modules; build() is the only way to create the component.
   */
  public static final class Builder {
    private AppModule appModule;
    private WebServicesModule webServicesModule;

    private Builder() {}

    public AppComponent build() {
      // appModule has no default and must be set; webServicesModule is created with its
      // no-argument constructor when absent.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (webServicesModule == null) {
        this.webServicesModule = new WebServicesModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull rejects null right away, so appModule can be missing only if this setter is
      // never called.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder webServicesModule(WebServicesModule webServicesModule) {
      this.webServicesModule = Preconditions.checkNotNull(webServicesModule);
      return this;
    }
  }

  /**
   * Non-static inner class, so it reads the outer component's providers directly.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private final ActivityModule activityModule;

    private Provider<IRefHandler> provideRefHandlerProvider;
    private MembersInjector<WriteFragment> writeFragmentMembersInjector;
    private MembersInjector<FormFragment> formFragmentMembersInjector;
    private MembersInjector<DefaultFragment> defaultFragmentMembersInjector;
    private MembersInjector<MainActivity> mainActivityMembersInjector;
    private MembersInjector<DefaultWithHeaderFragment>
        defaultWithHeaderFragmentMembersInjector;
    private Provider<MainPresenter> mainPresenterProvider;
    private Provider<DefaultPresenter> defaultPresenterProvider;

    private ActivityComponentImpl(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      initialize(activityModule);
    }

    private void initialize(final ActivityModule activityModule) {
      // Cached per activity component, so every injector built below shares one ref handler within
      // it.
      this.provideRefHandlerProvider =
          DoubleCheck.provider(ActivityModule_ProvideRefHandlerFactory.create(activityModule));
      // Injectors are created once here and reused by each injectTo call; they hold providers, not
      // values.
      this.writeFragmentMembersInjector =
          WriteFragment_MembersInjector.create(
              provideRefHandlerProvider, provideAmateurFactoryProvider, provideTickarooApiProvider);
      this.formFragmentMembersInjector =
          FormFragment_MembersInjector.create(provideAmateurFactoryProvider);
      this.defaultFragmentMembersInjector =
          DefaultFragment_MembersInjector.create(provideRefHandlerProvider, provideOkHttpClientProvider);
      this.mainActivityMembersInjector =
          MainActivity_MembersInjector.create(provideNaviProvider, provideRefHandlerProvider);
      this.defaultWithHeaderFragmentMembersInjector =
          DefaultWithHeaderFragment_MembersInjector.create(
              provideRefHandlerProvider, provideOkHttpClientProvider);
      // Not wrapped in DoubleCheck, so each mainPresenter() call builds a new MainPresenter; the
      // noOp injector fills no fields after construction.
      this.mainPresenterProvider =
          MainPresenter_Factory.create(
              MembersInjectors.<MainPresenter>noOp(), provideAmateurFactoryProvider);
      // Wrapped in DoubleCheck, so defaultPresenter() returns the same instance for the life of
      // this activity component.
      this.defaultPresenterProvider =
          DoubleCheck.provider(
              DefaultPresenter_Factory.create(
                  MembersInjectors.<DefaultPresenter>noOp(),
                  provideTickarooApiProvider,
                  provideAmateurFactoryProvider,
                  provideAmateureServiceProvider));
    }

    /**
     * Each injectTo overload forwards to its own injector; the overload is chosen by the
     * argument's static type.
     */
    @Override
    public void injectTo(WriteFragment writeFragment) {
      writeFragmentMembersInjector.injectMembers(writeFragment);
    }

    @Override
    public void injectTo(FormFragment formFragment) {
      formFragmentMembersInjector.injectMembers(formFragment);
    }

    @Override
    public void injectTo(DefaultFragment defaultFragment) {
      defaultFragmentMembersInjector.injectMembers(defaultFragment);
    }

    @Override
    public void injectTo(MainActivity mainActivity) {
      mainActivityMembersInjector.injectMembers(mainActivity);
    }

    @Override
    public void injectTo(DefaultWithHeaderFragment defaultWithHeaderFragment) {
      defaultWithHeaderFragmentMembersInjector.injectMembers(defaultWithHeaderFragment);
    }

    @Override
    public MainPresenter mainPresenter() {
      return mainPresenterProvider.get();
    }

    @Override
    public DefaultPresenter defaultPresenter() {
      return defaultPresenterProvider.get();
    }
  }
}
