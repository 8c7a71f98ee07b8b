/*
 * Wraps a LifecycleProviderModule so its providerLifecyclProvider result can be obtained through a
 * Factory instance or through the static method that get() delegates to. DaggerActivityComponent
 * uses the static method directly on each lifecycleProvider() call.
 */
package com.briralor.tyre.inject;

import com.trello.rxlifecycle4.LifecycleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LifecycleProviderModule_ProviderLifecyclProviderFactory implements Factory<LifecycleProvider<?>> {
  private final LifecycleProviderModule module;

  public LifecycleProviderModule_ProviderLifecyclProviderFactory(LifecycleProviderModule module) {
    this.module = module;
  }

  @Override
  public LifecycleProvider<?> get() {
    return providerLifecyclProvider(module);
  }

  public static LifecycleProviderModule_ProviderLifecyclProviderFactory create(
      LifecycleProviderModule module) {
    return new LifecycleProviderModule_ProviderLifecyclProviderFactory(module);
  }

  public static LifecycleProvider<?> providerLifecyclProvider(LifecycleProviderModule instance) {
    // A null from the module becomes a NullPointerException, so components downstream can pass the
    // provider on without their own checks failing later.
    return Preconditions.checkNotNull(instance.providerLifecyclProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
