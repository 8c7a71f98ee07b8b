/*
 * Fills in a MeFragment: inject() obtains a MeFragmentPresenter, gives it the parent
 * FragmentComponent's lifecycle provider and a MeServiceImpl holding a newly constructed
 * UserRepository, then stores the presenter on the fragment. The component keeps no instances, so
 * each inject call requests a new presenter and service. Its only state is the parent
 * FragmentComponent, which the Builder must receive before build().
 */
package com.briralor.tyre.inject.component;

import com.briralor.tyre.base.BaseMvpFragment_MembersInjector;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.inject.FragmentComponent;
import com.briralor.tyre.inject.modules.MeModules;
import com.briralor.tyre.net.repository.UserRepository;
import com.briralor.tyre.presenter.fragment.MeFragmentPresenter;
import com.briralor.tyre.presenter.fragment.MeFragmentPresenter_Factory;
import com.briralor.tyre.presenter.fragment.MeFragmentPresenter_MembersInjector;
import com.briralor.tyre.service.impl.MeServiceImpl;
import com.briralor.tyre.service.impl.MeServiceImpl_Factory;
import com.briralor.tyre.service.impl.MeServiceImpl_MembersInjector;
import com.briralor.tyre.ui.fragment.MeFragment;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerMeComponent implements MeComponent {
  private final FragmentComponent fragmentComponent;

  private DaggerMeComponent(FragmentComponent fragmentComponentParam) {
    this.fragmentComponent = fragmentComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MeFragment fragment) {
    injectMeFragment(fragment);
  }

  /**
   * Creates the service and sets its repository before handing it on, so the presenter receives a
   * fully injected service.
   */
  private MeServiceImpl getMeServiceImpl() {
    return injectMeServiceImpl(MeServiceImpl_Factory.newInstance());
  }

  private MeFragmentPresenter getMeFragmentPresenter() {
    return injectMeFragmentPresenter(MeFragmentPresenter_Factory.newInstance());
  }

  private MeServiceImpl injectMeServiceImpl(MeServiceImpl instance) {
    MeServiceImpl_MembersInjector.injectUserRepository(instance, new UserRepository());
    return instance;
  }

  /**
   * The MeServiceImpl is injected through injectUserService; a null lifecycle provider from the
   * parent throws NullPointerException before the service is created.
   */
  private MeFragmentPresenter injectMeFragmentPresenter(MeFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(fragmentComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    MeFragmentPresenter_MembersInjector.injectUserService(instance, getMeServiceImpl());
    return instance;
  }

  /**
   * Only the presenter is set on the fragment; nothing else on it is injected here.
   */
  private MeFragment injectMeFragment(MeFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getMeFragmentPresenter());
    return instance;
  }

  public static final class Builder {
    private FragmentComponent fragmentComponent;

    private Builder() {
    }

    /**
     * Accepts and null-checks the module but discards it, so calling it changes nothing.
     */
    @Deprecated
    public Builder meModules(MeModules meModules) {
      Preconditions.checkNotNull(meModules);
      return this;
    }

    public Builder fragmentComponent(FragmentComponent fragmentComponent) {
      this.fragmentComponent = Preconditions.checkNotNull(fragmentComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if fragmentComponent() was not called first.
     */
    public MeComponent build() {
      Preconditions.checkBuilderRequirement(fragmentComponent, FragmentComponent.class);
      return new DaggerMeComponent(fragmentComponent);
    }
  }
}
