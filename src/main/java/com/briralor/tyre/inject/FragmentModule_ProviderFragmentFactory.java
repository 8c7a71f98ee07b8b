/*
 * Wraps a FragmentModule so its providerFragment result can be obtained through a Factory
 * instance, whose get() delegates to the static providerFragment, or by calling that static method
 * directly, as DaggerFragmentComponent does.
 */
package com.briralor.tyre.inject;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProviderFragmentFactory implements Factory<Fragment> {
  private final FragmentModule module;

  public FragmentModule_ProviderFragmentFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Fragment get() {
    return providerFragment(module);
  }

  public static FragmentModule_ProviderFragmentFactory create(FragmentModule module) {
    return new FragmentModule_ProviderFragmentFactory(module);
  }

  public static Fragment providerFragment(FragmentModule instance) {
    // A null fragment from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providerFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
