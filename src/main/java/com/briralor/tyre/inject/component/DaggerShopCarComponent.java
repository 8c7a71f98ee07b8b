/*
 * Injects a ShopFragment with its presenter using a dependency-injection component built with
 * Dagger's Preconditions helpers. A caller supplies a FragmentComponent through the Builder, calls
 * build, then passes the fragment to inject. Injection makes a new ShopCarPresenter and fills in
 * the fragment component's lifecycle provider and a new ShopCarServiceImpl that holds its own new
 * ShopCarRepository. It then assigns that presenter to the fragment's presenter field. No instance
 * is kept between calls, so injecting twice yields two separate object graphs.
 */
package com.briralor.tyre.inject.component;

import com.briralor.tyre.base.BaseMvpFragment_MembersInjector;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.inject.FragmentComponent;
import com.briralor.tyre.inject.modules.ShopCarModules;
import com.briralor.tyre.net.repository.ShopCarRepository;
import com.briralor.tyre.presenter.fragment.ShopCarPresenter;
import com.briralor.tyre.presenter.fragment.ShopCarPresenter_Factory;
import com.briralor.tyre.presenter.fragment.ShopCarPresenter_MembersInjector;
import com.briralor.tyre.service.impl.ShopCarServiceImpl;
import com.briralor.tyre.service.impl.ShopCarServiceImpl_Factory;
import com.briralor.tyre.service.impl.ShopCarServiceImpl_MembersInjector;
import com.briralor.tyre.ui.fragment.ShopFragment;

import dagger.internal.Preconditions;

public final class DaggerShopCarComponent implements ShopCarComponent {
    /**
     * This is the parent component; it supplies the lifecycle provider handed to each fragment
     * presenter.
     */
    private final FragmentComponent fragmentComponent;

    private DaggerShopCarComponent(FragmentComponent fragmentComponent) {
        this.fragmentComponent = fragmentComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(ShopFragment shopFragment) {
        injectShopFragment(shopFragment);
    }

    private ShopCarPresenter getShopCarPresenter() {
        // A new presenter is built on every call; nothing here makes it a singleton.
        return injectShopCarPresenter(ShopCarPresenter_Factory.newInstance());
    }

    private ShopCarServiceImpl getShopCarServiceImpl() {
        return injectShopCarServiceImpl(ShopCarServiceImpl_Factory.newInstance());
    }

    private ShopCarServiceImpl injectShopCarServiceImpl(ShopCarServiceImpl instance) {
        // Every service gets a fresh repository, so repositories are never shared between
        // fragments.
        ShopCarServiceImpl_MembersInjector.injectShopCarRepository(instance, new ShopCarRepository());
        return instance;

    }

    private ShopCarPresenter injectShopCarPresenter(ShopCarPresenter instance) {
        // A null lifecycle provider from the parent fails here with a NullPointerException, before
        // any service is constructed.
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(fragmentComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
        ShopCarPresenter_MembersInjector.injectShopCarServiceImpl(instance, getShopCarServiceImpl());
        return instance;

    }

    private ShopFragment injectShopFragment(ShopFragment instance) {
        // The presenter already has both of its dependencies when it is assigned to the fragment.
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, getShopCarPresenter());
        return instance;


    }

    public static final class Builder {
        private FragmentComponent fragmentComponent;

        private Builder() {
        }

        public ShopCarComponent build() {
            // Throws IllegalStateException when fragmentComponent was not set before build.
            Preconditions.checkBuilderRequirement(fragmentComponent, FragmentComponent.class);
            return new DaggerShopCarComponent(fragmentComponent);
        }

        public Builder fragmentComponent(FragmentComponent fragmentComponent) {
            // A null argument is rejected immediately, so build never sees a null parent.
            this.fragmentComponent = Preconditions.checkNotNull(fragmentComponent);
            return this;
        }

        @Deprecated
        public Builder shopCarModules(ShopCarModules shopCarModules) {
            Preconditions.checkNotNull(shopCarModules);
            return this;
        }
    }
}
