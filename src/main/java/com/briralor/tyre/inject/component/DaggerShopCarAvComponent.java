/*
 * Injects a ShopFragment with its presenter using a dependency-injection component built with
 * Dagger's Preconditions helpers. A caller first sets an ActivityComponent on the Builder and
 * calls build, then calls inject with the activity. Injection creates a new ShopCarAvPresenter and
 * gives it the parent component's lifecycle provider and a new ShopCarServiceImpl backed by a new
 * ShopCarRepository. It then stores the presenter on the activity. Nothing is cached, so each
 * inject call builds a fresh presenter, service and repository.
 */
package com.briralor.tyre.inject.component;

import com.briralor.tyre.base.BaseMvpActivity_MembersInjector;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.inject.ActivityComponent;
import com.briralor.tyre.inject.modules.ShopCarModules;
import com.briralor.tyre.net.repository.ShopCarRepository;
import com.briralor.tyre.presenter.activity.ShopCarAvPresenter;
import com.briralor.tyre.presenter.activity.ShopCarAvPresenter_Factory;
import com.briralor.tyre.presenter.activity.ShopCarAvPresenter_MembersInjector;
import com.briralor.tyre.service.impl.ShopCarServiceImpl;
import com.briralor.tyre.service.impl.ShopCarServiceImpl_Factory;
import com.briralor.tyre.service.impl.ShopCarServiceImpl_MembersInjector;
import com.briralor.tyre.ui.activity.ShopCarActivity;

import dagger.internal.Preconditions;

public final class DaggerShopCarAvComponent implements ShopCarAvComponent {
    /**
     * This is the parent component; it supplies the lifecycle provider that every presenter built
     * here receives.
     */
    private final ActivityComponent activityComponent;

    private DaggerShopCarAvComponent(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(ShopCarActivity shopCarActivity) {
        injectShopCarActivity(shopCarActivity);
    }

    private ShopCarAvPresenter getShopCarAvPresenter() {
        // No field holds the result, so two inject calls produce two unrelated presenters.
        return injectShopCarAvPresenter(ShopCarAvPresenter_Factory.newInstance());
    }

    private ShopCarServiceImpl getShopCarServiceImpl() {
        return injectShopCarServiceImpl(ShopCarServiceImpl_Factory.newInstance());
    }

    private ShopCarServiceImpl injectShopCarServiceImpl(ShopCarServiceImpl instance) {
        // The repository is created per service, so no data is shared between presenter instances
        // through it.
        ShopCarServiceImpl_MembersInjector.injectShopCarRepository(instance, new ShopCarRepository());
        return instance;

    }

    private ShopCarAvPresenter injectShopCarAvPresenter(ShopCarAvPresenter instance) {
        // The parent's provider is checked before the service is built, so a null provider fails
        // with a NullPointerException and no service is created.
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
        ShopCarAvPresenter_MembersInjector.injectShopCarServiceImpl(instance, getShopCarServiceImpl());
        return instance;

    }

    private ShopCarActivity injectShopCarActivity(ShopCarActivity instance) {
        // The presenter is fully populated before the activity sees it, so the activity never
        // holds a half-injected presenter.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, getShopCarAvPresenter());
        return instance;
    }

    public static final class Builder {
        private ActivityComponent activityComponent;

        private Builder() {
        }

        public ShopCarAvComponent build() {
            // Throws IllegalStateException when activityComponent was never supplied.
            Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
            return new DaggerShopCarAvComponent(activityComponent);
        }

        public Builder activityComponent(ActivityComponent activityComponent) {
            // A null argument fails here, at the setter call, rather than later at build.
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        @Deprecated
        public Builder shopCarModules(ShopCarModules shopCarModules) {
            Preconditions.checkNotNull(shopCarModules);
            return this;
        }
    }

}
