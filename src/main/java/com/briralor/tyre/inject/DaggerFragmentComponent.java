/*
 * Exposes a fragment, a context and a lifecycle provider for fragment-level injection. The
 * fragment comes from the FragmentModule through its factory's static method, while context and
 * lifecycle provider are forwarded to the parent ActivityComponent, so a fragment sees the same
 * values its parent hands out. The Builder must receive both the module and the parent before
 * build().
 */
package com.briralor.tyre.inject;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle4.LifecycleProvider;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerFragmentComponent implements FragmentComponent {
  private final FragmentModule fragmentModule;

  private final ActivityComponent activityComponent;

  private DaggerFragmentComponent(FragmentModule fragmentModuleParam,
      ActivityComponent activityComponentParam) {
    this.fragmentModule = fragmentModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Fragment fragment() {
    return FragmentModule_ProviderFragmentFactory.providerFragment(fragmentModule);
  }

  /**
   * Re-checks the parent's result for null even though the parent checks too, because the parent
   * is only known as an ActivityComponent interface.
   */
  @Override
  public Context context() {
    return Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns whatever the parent ActivityComponent supplies; this component has no lifecycle
   * binding of its own.
   */
  @Override
  public LifecycleProvider<?> lifecycleProvider() {
    return Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * A missing module or parent fails here with IllegalStateException; neither is defaulted.
     */
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerFragmentComponent(fragmentModule, activityComponent);
    }
  }
}
