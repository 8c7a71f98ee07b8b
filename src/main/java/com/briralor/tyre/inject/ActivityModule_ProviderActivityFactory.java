/*
 * Wraps an ActivityModule so its providerActivity result can be obtained either through a Factory
 * instance, whose get() delegates to the static providerActivity, or by calling that static method
 * directly, as DaggerActivityComponent does.
 */
package com.briralor.tyre.inject;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProviderActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ProviderActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return providerActivity(module);
  }

  public static ActivityModule_ProviderActivityFactory create(ActivityModule module) {
    return new ActivityModule_ProviderActivityFactory(module);
  }

  public static Activity providerActivity(ActivityModule instance) {
    // A null from the module becomes a NullPointerException carrying this message, so callers can
    // rely on a non-null Activity.
    return Preconditions.checkNotNull(instance.providerActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
