/*
 * Supplies a context, an activity and a lifecycle provider for activity-level injection by
 * combining three parts handed to its Builder. context() forwards to the parent AppComponent,
 * while activity() and lifecycleProvider() call the module factories' static methods on the stored
 * modules. Nothing is cached here, so each call asks the module or the parent again. build() must
 * have all three parts set, or it fails before any component exists.
 */
package com.briralor.tyre.inject;

import android.app.Activity;
import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerActivityComponent implements ActivityComponent {
  private final AppComponent appComponent;

  private final ActivityModule activityModule;

  private final LifecycleProviderModule lifecycleProviderModule;

  private DaggerActivityComponent(ActivityModule activityModuleParam,
      LifecycleProviderModule lifecycleProviderModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.activityModule = activityModuleParam;
    this.lifecycleProviderModule = lifecycleProviderModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A null context from the parent AppComponent is turned into a NullPointerException here rather
   * than being passed on to callers.
   */
  @Override
  public Context context() {
    return Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Activity activity() {
    return ActivityModule_ProviderActivityFactory.providerActivity(activityModule);
  }

  /**
   * Goes straight to the factory's static method instead of holding a Provider, so the module is
   * consulted on each call.
   */
  @Override
  public LifecycleProvider<?> lifecycleProvider() {
    return LifecycleProviderModule_ProviderLifecyclProviderFactory.providerLifecyclProvider(lifecycleProviderModule);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private LifecycleProviderModule lifecycleProviderModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder lifecycleProviderModule(LifecycleProviderModule lifecycleProviderModule) {
      this.lifecycleProviderModule = Preconditions.checkNotNull(lifecycleProviderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Each checkBuilderRequirement throws IllegalStateException naming the missing class if its
     * setter was never called; the setters themselves already reject null arguments, so a built
     * component never holds a null part.
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(lifecycleProviderModule, LifecycleProviderModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActivityComponent(activityModule, lifecycleProviderModule, appComponent);
    }
  }
}
