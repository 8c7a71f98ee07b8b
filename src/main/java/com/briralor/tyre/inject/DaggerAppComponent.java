/*
 * Provides the application Context from an AppModule, wrapped so that the module's context factory
 * runs at most once and later calls to context() return that same object. The Builder requires an
 * AppModule before build().
 */
package com.briralor.tyre.inject;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> contextProvider;

  private DaggerAppComponent(AppModule appModuleParam) {

    initialize(appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AppModule appModuleParam) {
    // DoubleCheck.provider memoizes the first result with double-checked locking, so even
    // concurrent first calls to context() share one Context.
    this.contextProvider = DoubleCheck.provider(AppModule_ContextFactory.create(appModuleParam));
  }

  @Override
  public Context context() {
    return contextProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
