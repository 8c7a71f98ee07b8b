/*
 * Wires presenters into the product activities. Each inject call builds a new presenter, gives it
 * the lifecycle provider taken from the parent ActivityComponent and a product service, and stores
 * it in the activity's mPresenter field. Nothing is cached: every get method calls a factory and
 * then the matching inject method, so each presenter gets its own ProductServiceImpl, and each of
 * those gets its own ProductRepository. The only state kept across calls is the ActivityComponent
 * held from construction, which Builder.build requires. SecondProductListPresenter is the only
 * presenter that also receives an OrderServiceImpl.
 */
package com.briralor.tyre.inject.component;

import com.briralor.tyre.base.BaseMvpActivity_MembersInjector;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.inject.ActivityComponent;
import com.briralor.tyre.inject.modules.GoodsFragmentModules;
import com.briralor.tyre.net.repository.OrderManagerRepository;
import com.briralor.tyre.net.repository.ProductRepository;
import com.briralor.tyre.presenter.activity.BrandPresenter;
import com.briralor.tyre.presenter.activity.BrandPresenter_Factory;
import com.briralor.tyre.presenter.activity.BrandPresenter_MembersInjector;
import com.briralor.tyre.presenter.activity.BuyAndSendPresenter;
import com.briralor.tyre.presenter.activity.BuyAndSendPresenter_Factory;
import com.briralor.tyre.presenter.activity.BuyAndSendPresenter_MembersInjector;
import com.briralor.tyre.presenter.activity.NewProductDetailPresenter;
import com.briralor.tyre.presenter.activity.NewProductDetailPresenter_Factory;
import com.briralor.tyre.presenter.activity.NewProductDetailPresenter_MembersInjector;
import com.briralor.tyre.presenter.activity.PresaleDetailPresenter;
import com.briralor.tyre.presenter.activity.PresaleDetailPresenter_Factory;
import com.briralor.tyre.presenter.activity.PresaleDetailPresenter_MembersInjector;
import com.briralor.tyre.presenter.activity.PresalePresenter;
import com.briralor.tyre.presenter.activity.PresalePresenter_Factory;
import com.briralor.tyre.presenter.activity.PresalePresenter_MembersInjector;
import com.briralor.tyre.presenter.activity.ProductDetailPresenter;
import com.briralor.tyre.presenter.activity.ProductDetailPresenter_Factory;
import com.briralor.tyre.presenter.activity.ProductDetailPresenter_MembersInjector;
import com.briralor.tyre.presenter.activity.SearchDefaultPresenter;
import com.briralor.tyre.presenter.activity.SearchDefaultPresenter_Factory;
import com.briralor.tyre.presenter.activity.SearchDefaultPresenter_MembersInjector;
import com.briralor.tyre.presenter.activity.SearchPresenter;
import com.briralor.tyre.presenter.activity.SearchPresenter_Factory;
import com.briralor.tyre.presenter.activity.SearchPresenter_MembersInjector;
import com.briralor.tyre.presenter.activity.SecondProductDetailPresenter;
import com.briralor.tyre.presenter.activity.SecondProductDetailPresenter_Factory;
import com.briralor.tyre.presenter.activity.SecondProductDetailPresenter_MembersInjector;
import com.briralor.tyre.presenter.activity.SecondProductListPresenter;
import com.briralor.tyre.presenter.activity.SecondProductListPresenter_Factory;
import com.briralor.tyre.presenter.activity.SecondProductListPresenter_MembersInjector;
import com.briralor.tyre.presenter.activity.SpikeProductDetailPresenter;
import com.briralor.tyre.presenter.activity.SpikeProductDetailPresenter_Factory;
import com.briralor.tyre.presenter.activity.SpikeProductDetailPresenter_MembersInjector;
import com.briralor.tyre.service.impl.OrderServiceImpl;
import com.briralor.tyre.service.impl.OrderServiceImpl_Factory;
import com.briralor.tyre.service.impl.OrderServiceImpl_MembersInjector;
import com.briralor.tyre.service.impl.ProductServiceImpl;
import com.briralor.tyre.service.impl.ProductServiceImpl_Factory;
import com.briralor.tyre.service.impl.ProductServiceImpl_MembersInjector;
import com.briralor.tyre.ui.activity.BrandActivity;
import com.briralor.tyre.ui.activity.BuyAndSendActivity;
import com.briralor.tyre.ui.activity.NewProductDetailActivity;
import com.briralor.tyre.ui.activity.PresaleActivity;
import com.briralor.tyre.ui.activity.PresaleDetailActivity;
import com.briralor.tyre.ui.activity.ProductDetailActivity;
import com.briralor.tyre.ui.activity.SearchActivity;
import com.briralor.tyre.ui.activity.SearchDefaultActivity;
import com.briralor.tyre.ui.activity.SecondProductDetailActivity;
import com.briralor.tyre.ui.activity.SecondProductListActivity;
import com.briralor.tyre.ui.activity.SpikeProductDetailActivity;

import dagger.internal.Preconditions;

/**
 * Implements ProductComponent by passing each public inject overload to a private injector for the
 * same activity type. The constructor is private, so instances come only from Builder.
 */
public final class DaggerProductComponent implements ProductComponent {
  /**
   * Parent component that supplies the lifecycle provider. It is set once in the constructor, and
   * lifecycleProvider() is called on it again for every presenter built, not read from a cached
   * value.
   */
  private final ActivityComponent activityComponent;

  private DaggerProductComponent(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  /**
   * Call activityComponent(...) on the returned Builder before build(); otherwise build() fails.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new ProductServiceImpl with a new ProductRepository on every call, so two presenters
   * built by this component never share a service or a repository.
   */
  private ProductServiceImpl getProductServiceImpl() {
    return injectProductServiceImpl(ProductServiceImpl_Factory.newInstance());
  }

  /**
   * Builds the presenter in two steps: the factory creates a bare instance, then the inject method
   * sets its fields. The presenter is handed out only after both steps.
   */
  private ProductDetailPresenter getProductDetailPresenter() {
    return injectProductDetailPresenter(ProductDetailPresenter_Factory.newInstance());
  }

  private SearchPresenter getSearchPresenter() {
    return injectSearchPresenter(SearchPresenter_Factory.newInstance());
  }

  private BrandPresenter getBrandPresenter() {
    return injectBrandPresenter(BrandPresenter_Factory.newInstance());
  }

  private SearchDefaultPresenter getSearchDefaultPresenter() {
    return injectSearchDefaultPresenter(SearchDefaultPresenter_Factory.newInstance());
  }

  private NewProductDetailPresenter getNewProductDetailPresenter() {
    return injectNewProductDetailPresenter(NewProductDetailPresenter_Factory.newInstance());
  }

  private SecondProductDetailPresenter getSecondProductDetailPresenter() {
    return injectSecondProductDetailPresenter(SecondProductDetailPresenter_Factory.newInstance());
  }

  /**
   * Follows the same pattern for orders: each call makes a new OrderServiceImpl with its own
   * OrderManagerRepository. Only the second product list presenter asks for one.
   */
  private OrderServiceImpl getOrderServiceImpl() {
    return injectOrderServiceImpl(OrderServiceImpl_Factory.newInstance());
  }

  private SecondProductListPresenter getSecondProductListPresenter() {
    return injectSecondProductListPresenter(SecondProductListPresenter_Factory.newInstance());
  }

  private BuyAndSendPresenter getBuyAndSendPresenter() {
    return injectBuyAndSendPresenter(BuyAndSendPresenter_Factory.newInstance());
  }

  private SpikeProductDetailPresenter getSpikeProductDetailPresenter() {
    return injectSpikeProductDetailPresenter(SpikeProductDetailPresenter_Factory.newInstance());
  }

  private PresalePresenter getPresalePresenter() {
    return injectPresalePresenter(PresalePresenter_Factory.newInstance());
  }

  private PresaleDetailPresenter getPresaleDetailPresenter() {
    return injectPresaleDetailPresenter(PresaleDetailPresenter_Factory.newInstance());
  }

  /**
   * Each inject overload overwrites the presenter the activity already holds. Injecting the same
   * activity twice leaves it with the second, newly built presenter.
   */
  @Override
  public void inject(ProductDetailActivity activity) {
    injectProductDetailActivity(activity);
  }

  @Override
  public void inject(SearchActivity activity) {
    injectSearchActivity(activity);
  }

  @Override
  public void inject(BrandActivity activity) {
    injectBrandActivity(activity);
  }

  @Override
  public void inject(SearchDefaultActivity activity) {
    injectSearchDefaultActivity(activity);
  }

  @Override
  public void inject(NewProductDetailActivity activity) {
    injectNewProductDetailActivity(activity);
  }

  @Override
  public void inject(SecondProductDetailActivity activity) {
    injectSecondProductDetailActivity(activity);
  }

  @Override
  public void inject(SecondProductListActivity activity) {
    injectSecondProductListActivity(activity);
  }

  @Override
  public void inject(BuyAndSendActivity activity) {
    injectBuyAndSendActivity(activity);
  }

  @Override
  public void inject(SpikeProductDetailActivity activity) {
    injectSpikeProductDetailActivity(activity);
  }

  @Override
  public void inject(PresaleActivity activity) {
    injectPresaleActivity(activity);
  }

  @Override
  public void inject(PresaleDetailActivity activity) {
    injectPresaleDetailActivity(activity);
  }

  /**
   * The repository is created with new, so it takes nothing from the component or from the parent
   * ActivityComponent.
   */
  private ProductServiceImpl injectProductServiceImpl(ProductServiceImpl instance) {
    ProductServiceImpl_MembersInjector.injectProductRepository(instance, new ProductRepository());
    return instance;
  }

  private ProductDetailPresenter injectProductDetailPresenter(ProductDetailPresenter instance) {
    // checkNotNull throws NullPointerException with this message if the parent returns null, so no
    // presenter reaches an activity without a lifecycle provider. Every presenter injector in this
    // class starts with this same step.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    // getProductServiceImpl runs here, so the service and its repository are created once per
    // presenter.
    ProductDetailPresenter_MembersInjector.injectProductServiceImpl(instance, getProductServiceImpl());
    return instance;
  }

  private ProductDetailActivity injectProductDetailActivity(ProductDetailActivity instance) {
    // getProductDetailPresenter finishes both of the presenter's field injections before the
    // presenter is assigned to the activity.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getProductDetailPresenter());
    return instance;
  }

  private SearchPresenter injectSearchPresenter(SearchPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    SearchPresenter_MembersInjector.injectProductServiceImpl(instance, getProductServiceImpl());
    return instance;
  }

  private SearchActivity injectSearchActivity(SearchActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getSearchPresenter());
    return instance;
  }

  private BrandPresenter injectBrandPresenter(BrandPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BrandPresenter_MembersInjector.injectProductServiceImpl(instance, getProductServiceImpl());
    return instance;
  }

  private BrandActivity injectBrandActivity(BrandActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getBrandPresenter());
    return instance;
  }

  private SearchDefaultPresenter injectSearchDefaultPresenter(SearchDefaultPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    // The supply is the same ProductServiceImpl as for the other presenters, but this presenter's
    // field is set through injectService. Each presenter has its own injector method name, and it
    // must match that presenter's members.
    SearchDefaultPresenter_MembersInjector.injectService(instance, getProductServiceImpl());
    return instance;
  }

  private SearchDefaultActivity injectSearchDefaultActivity(SearchDefaultActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getSearchDefaultPresenter());
    return instance;
  }

  private NewProductDetailPresenter injectNewProductDetailPresenter(
      NewProductDetailPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    // The injector here is injectProductService, the name most presenters below also use. The
    // product detail, search and brand presenters use injectProductServiceImpl instead.
    NewProductDetailPresenter_MembersInjector.injectProductService(instance, getProductServiceImpl());
    return instance;
  }

  private NewProductDetailActivity injectNewProductDetailActivity(
      NewProductDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getNewProductDetailPresenter());
    return instance;
  }

  private SecondProductDetailPresenter injectSecondProductDetailPresenter(
      SecondProductDetailPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    SecondProductDetailPresenter_MembersInjector.injectProductService(instance, getProductServiceImpl());
    return instance;
  }

  private SecondProductDetailActivity injectSecondProductDetailActivity(
      SecondProductDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getSecondProductDetailPresenter());
    return instance;
  }

  private OrderServiceImpl injectOrderServiceImpl(OrderServiceImpl instance) {
    // OrderManagerRepository is created directly with new, so every order service has its own
    // instance.
    OrderServiceImpl_MembersInjector.injectOrderManagerRepository(instance, new OrderManagerRepository());
    return instance;
  }

  private SecondProductListPresenter injectSecondProductListPresenter(
      SecondProductListPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    // This presenter gets two services. Tracing inject(SecondProductListActivity) gives five new
    // objects: one presenter, one ProductServiceImpl with one ProductRepository, and one
    // OrderServiceImpl with one OrderManagerRepository. It also makes one lifecycleProvider() call
    // on the parent.
    SecondProductListPresenter_MembersInjector.injectProductService(instance, getProductServiceImpl());
    SecondProductListPresenter_MembersInjector.injectOrderService(instance, getOrderServiceImpl());
    return instance;
  }

  private SecondProductListActivity injectSecondProductListActivity(
      SecondProductListActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getSecondProductListPresenter());
    return instance;
  }

  private BuyAndSendPresenter injectBuyAndSendPresenter(BuyAndSendPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    // A new ProductServiceImpl is built on each call, the same as in the other presenter
    // injectors.
    BuyAndSendPresenter_MembersInjector.injectProductService(instance, getProductServiceImpl());
    return instance;
  }

  private BuyAndSendActivity injectBuyAndSendActivity(BuyAndSendActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getBuyAndSendPresenter());
    return instance;
  }

  private SpikeProductDetailPresenter injectSpikeProductDetailPresenter(
      SpikeProductDetailPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    SpikeProductDetailPresenter_MembersInjector.injectProductService(instance, getProductServiceImpl());
    return instance;
  }

  private SpikeProductDetailActivity injectSpikeProductDetailActivity(
      SpikeProductDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getSpikeProductDetailPresenter());
    return instance;
  }

  private PresalePresenter injectPresalePresenter(PresalePresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    // Presale and presale detail presenters each get a separate service instance, even when both
    // activities are injected by the same component.
    PresalePresenter_MembersInjector.injectProductService(instance, getProductServiceImpl());
    return instance;
  }

  private PresaleActivity injectPresaleActivity(PresaleActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getPresalePresenter());
    return instance;
  }

  private PresaleDetailPresenter injectPresaleDetailPresenter(PresaleDetailPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    PresaleDetailPresenter_MembersInjector.injectProductService(instance, getProductServiceImpl());
    return instance;
  }

  private PresaleDetailActivity injectPresaleDetailActivity(PresaleDetailActivity instance) {
    // Last activity injector. Like the others, it returns the same instance it received after
    // setting mPresenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getPresaleDetailPresenter());
    return instance;
  }

  /**
   * Holds the parent component until build(). The constructor is private, so builder() is the only
   * way to get one.
   */
  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * @deprecated the module instance is not used by this component; this method only checks for null.
     */
    @Deprecated
    public Builder goodsFragmentModules(GoodsFragmentModules goodsFragmentModules) {
      // Only rejects null, throwing NullPointerException. The argument is then dropped, and
      // nothing in this component reads the module.
      Preconditions.checkNotNull(goodsFragmentModules);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Rejects null here with NullPointerException, so a null never reaches build(). Calling this
      // method again replaces the earlier value.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public ProductComponent build() {
      // Throws IllegalStateException if activityComponent was never set. This is the only input
      // build() requires.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      // Each build returns a separate component. Because nothing is cached, two components share
      // only the ActivityComponent passed in.
      return new DaggerProductComponent(activityComponent);
    }
  }
}
