/*
 * Fills in a GoodsFragment: inject() obtains a GoodsPresenter, gives it the parent
 * FragmentComponent's lifecycle provider and a ProductServiceImpl holding a newly constructed
 * ProductRepository, then stores the presenter on the fragment. The component keeps no instances,
 * so each inject call requests a new presenter and service and builds a new repository. Its only
 * state is the parent FragmentComponent, which the Builder must receive before build().
 */
package com.briralor.tyre.inject.component;

import com.briralor.tyre.base.BaseMvpFragment_MembersInjector;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.inject.FragmentComponent;
import com.briralor.tyre.inject.modules.GoodsFragmentModules;
import com.briralor.tyre.net.repository.ProductRepository;
import com.briralor.tyre.presenter.fragment.GoodsPresenter;
import com.briralor.tyre.presenter.fragment.GoodsPresenter_Factory;
import com.briralor.tyre.presenter.fragment.GoodsPresenter_MembersInjector;
import com.briralor.tyre.service.impl.ProductServiceImpl;
import com.briralor.tyre.service.impl.ProductServiceImpl_Factory;
import com.briralor.tyre.service.impl.ProductServiceImpl_MembersInjector;
import com.briralor.tyre.ui.fragment.GoodsFragment;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerGoodsFragmentComponent implements GoodsFragmentComponent {
  private final FragmentComponent fragmentComponent;

  private DaggerGoodsFragmentComponent(FragmentComponent fragmentComponentParam) {
    this.fragmentComponent = fragmentComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(GoodsFragment fragment) {
    injectGoodsFragment(fragment);
  }

  /**
   * The service is created and then has its repository set, so the instance handed on is already
   * fully injected.
   */
  private ProductServiceImpl getProductServiceImpl() {
    return injectProductServiceImpl(ProductServiceImpl_Factory.newInstance());
  }

  private GoodsPresenter getGoodsPresenter() {
    return injectGoodsPresenter(GoodsPresenter_Factory.newInstance());
  }

  private ProductServiceImpl injectProductServiceImpl(ProductServiceImpl instance) {
    ProductServiceImpl_MembersInjector.injectProductRepository(instance, new ProductRepository());
    return instance;
  }

  /**
   * The lifecycle provider is set before the service; a null from the parent throws
   * NullPointerException, so the fragment gets no presenter at all in that case.
   */
  private GoodsPresenter injectGoodsPresenter(GoodsPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(fragmentComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    GoodsPresenter_MembersInjector.injectProductServiceImpl(instance, getProductServiceImpl());
    return instance;
  }

  /**
   * Only the presenter is injected into the fragment; the fragment's other members are left as
   * they are.
   */
  private GoodsFragment injectGoodsFragment(GoodsFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getGoodsPresenter());
    return instance;
  }

  public static final class Builder {
    private FragmentComponent fragmentComponent;

    private Builder() {
    }

    /**
     * Accepts and null-checks the module but discards it, so calling it changes nothing about what
     * gets injected.
     */
    @Deprecated
    public Builder goodsFragmentModules(GoodsFragmentModules goodsFragmentModules) {
      Preconditions.checkNotNull(goodsFragmentModules);
      return this;
    }

    public Builder fragmentComponent(FragmentComponent fragmentComponent) {
      this.fragmentComponent = Preconditions.checkNotNull(fragmentComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if fragmentComponent() was not called first.
     */
    public GoodsFragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragmentComponent, FragmentComponent.class);
      return new DaggerGoodsFragmentComponent(fragmentComponent);
    }
  }
}
