/*
 * Wires the account, address, coupon and balance screens to their presenters by hand, using
 * Dagger's helper injectors and factories. Each public inject method passes the screen to a
 * private injectX method. That method asks a getX method for a presenter, which creates it through
 * its factory and then fills its fields. Every presenter gets the lifecycle provider read from the
 * parent ActivityComponent, plus one service object, and each service is built with brand-new
 * repository objects. Nothing is cached or scoped: every inject call creates a fresh presenter,
 * service and repository chain. The Builder must receive an ActivityComponent before build(),
 * since that is the only dependency the component holds.
 */
package com.briralor.tyre.inject.component;

import com.briralor.tyre.base.BaseMvpActivity_MembersInjector;
import com.briralor.tyre.base.BaseMvpFragment_MembersInjector;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.inject.ActivityComponent;
import com.briralor.tyre.inject.modules.AddressModules;
import com.briralor.tyre.inject.modules.UserModules;
import com.briralor.tyre.net.repository.AddressRepository;
import com.briralor.tyre.net.repository.SeckillRepository;
import com.briralor.tyre.net.repository.UserRepository;
import com.briralor.tyre.presenter.activity.AboutUsPresenter;
import com.briralor.tyre.presenter.activity.AboutUsPresenter_Factory;
import com.briralor.tyre.presenter.activity.AboutUsPresenter_MembersInjector;
import com.briralor.tyre.presenter.activity.AddressEditPresenter;
import com.briralor.tyre.presenter.activity.AddressEditPresenter_Factory;
import com.briralor.tyre.presenter.activity.AddressEditPresenter_MembersInjector;
import com.briralor.tyre.presenter.activity.AddressPresenter;
import com.briralor.tyre.presenter.activity.AddressPresenter_Factory;
import com.briralor.tyre.presenter.activity.AddressPresenter_MembersInjector;
import com.briralor.tyre.presenter.activity.BalancePresenter;
import com.briralor.tyre.presenter.activity.BalancePresenter_Factory;
import com.briralor.tyre.presenter.activity.BalancePresenter_MembersInjector;
import com.briralor.tyre.presenter.activity.LoginPresenter;
import com.briralor.tyre.presenter.activity.LoginPresenter_Factory;
import com.briralor.tyre.presenter.activity.LoginPresenter_MembersInjector;
import com.briralor.tyre.presenter.activity.MainPresenter;
import com.briralor.tyre.presenter.activity.MainPresenter_Factory;
import com.briralor.tyre.presenter.activity.MainPresenter_MembersInjector;
import com.briralor.tyre.presenter.activity.MineCouponPresenter;
import com.briralor.tyre.presenter.activity.MineCouponPresenter_Factory;
import com.briralor.tyre.presenter.activity.MineCouponPresenter_MembersInjector;
import com.briralor.tyre.presenter.activity.RegisterPresenter;
import com.briralor.tyre.presenter.activity.RegisterPresenter_Factory;
import com.briralor.tyre.presenter.activity.RegisterPresenter_MembersInjector;
import com.briralor.tyre.presenter.activity.SalesManLoginPresenter;
import com.briralor.tyre.presenter.activity.SalesManLoginPresenter_Factory;
import com.briralor.tyre.presenter.activity.SalesManLoginPresenter_MembersInjector;
import com.briralor.tyre.presenter.activity.SettingPresenter;
import com.briralor.tyre.presenter.activity.SettingPresenter_Factory;
import com.briralor.tyre.presenter.activity.SettingPresenter_MembersInjector;
import com.briralor.tyre.presenter.activity.SplashPresenter;
import com.briralor.tyre.presenter.activity.SplashPresenter_Factory;
import com.briralor.tyre.presenter.activity.SplashPresenter_MembersInjector;
import com.briralor.tyre.presenter.activity.UpdatePassWordPresenter;
import com.briralor.tyre.presenter.activity.UpdatePassWordPresenter_Factory;
import com.briralor.tyre.presenter.activity.UpdatePassWordPresenter_MembersInjector;
import com.briralor.tyre.presenter.fragment.MeFragmentPresenter;
import com.briralor.tyre.presenter.fragment.MeFragmentPresenter_Factory;
import com.briralor.tyre.presenter.fragment.MeFragmentPresenter_MembersInjector;
import com.briralor.tyre.presenter.fragment.MemberPresenter;
import com.briralor.tyre.presenter.fragment.MemberPresenter_Factory;
import com.briralor.tyre.presenter.fragment.MemberPresenter_MembersInjector;
import com.briralor.tyre.service.impl.AddressServiceImpl;
import com.briralor.tyre.service.impl.AddressServiceImpl_Factory;
import com.briralor.tyre.service.impl.AddressServiceImpl_MembersInjector;
import com.briralor.tyre.service.impl.MeServiceImpl;
import com.briralor.tyre.service.impl.MeServiceImpl_Factory;
import com.briralor.tyre.service.impl.MeServiceImpl_MembersInjector;
import com.briralor.tyre.service.impl.SeckillCouponServiceImpl;
import com.briralor.tyre.service.impl.SeckillCouponServiceImpl_Factory;
import com.briralor.tyre.service.impl.SeckillCouponServiceImpl_MembersInjector;
import com.briralor.tyre.service.impl.UserServiceImpl;
import com.briralor.tyre.service.impl.UserServiceImpl_Factory;
import com.briralor.tyre.service.impl.UserServiceImpl_MembersInjector;
import com.briralor.tyre.ui.activity.AboutUsActivity;
import com.briralor.tyre.ui.activity.AddressActivity;
import com.briralor.tyre.ui.activity.AddressEditActivity;
import com.briralor.tyre.ui.activity.BalanceActivity;
import com.briralor.tyre.ui.activity.LoginActivity;
import com.briralor.tyre.ui.activity.MainActivity;
import com.briralor.tyre.ui.activity.MineCouponActivity;
import com.briralor.tyre.ui.activity.RegisterActivity;
import com.briralor.tyre.ui.activity.SalesmanLoginActivity;
import com.briralor.tyre.ui.activity.SettingActivity;
import com.briralor.tyre.ui.activity.SplashActivity;
import com.briralor.tyre.ui.activity.UpdatePassWordActivity;
import com.briralor.tyre.ui.fragment.MeFragment;
import com.briralor.tyre.ui.fragment.MemberFragment;

import dagger.internal.Preconditions;

public final class DaggerUserComponent implements UserComponent {
  /**
   * The only outside source of objects. Its lifecycleProvider() is called again for every
   * presenter built, rather than once at construction. So a null from it surfaces at the failing
   * inject call, not when the component is built.
   */
  private final ActivityComponent activityComponent;

  /**
   * build() has already checked that the builder's parent component is set, so this field is
   * non-null for the whole life of the component.
   */
  private DaggerUserComponent(Builder builder) {
    this.activityComponent = builder.activityComponent;
  }

  /**
   * Typical use is builder().activityComponent(parent).build(), then inject(screen) from the
   * screen's own setup.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each inject overload is a thin delegate. Java picks the overload from the argument's static
   * type at compile time. That type decides which presenter the screen receives.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(MeFragment meFragment) {
    injectMeFragment(meFragment);
  }

  @Override
  public void inject(SettingActivity settingActivity) {
    injectSettingActivity(settingActivity);
  }

  @Override
  public void inject(AddressActivity addressActivity) {
    injectAddressActivity(addressActivity);
  }

  @Override
  public void inject(AddressEditActivity addressEditActivity) {
    injectAddressEditActivity(addressEditActivity);
  }

  @Override
  public void inject(UpdatePassWordActivity updatePassWordActivity) {
    injectUpdatePassWordActivity(updatePassWordActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(SalesmanLoginActivity salesmanLoginActivity) {
    injectSalesmanLoginActivity(salesmanLoginActivity);
  }

  @Override
  public void inject(MemberFragment memberFragment) {
    injectMemberFragment(memberFragment);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    injectRegisterActivity(registerActivity);
  }

  @Override
  public void inject(AboutUsActivity aboutUsActivity) {
    injectAboutUsActivity(aboutUsActivity);
  }

  @Override
  public void inject(MineCouponActivity mineCouponActivity) {
    injectMineCouponActivity(mineCouponActivity);
  }

  @Override
  public void inject(BalanceActivity balanceActivity) {
    injectBalanceActivity(balanceActivity);
  }

  /**
   * Fills a UserServiceImpl that the factory has just created; the instance is returned so the
   * call can be chained inside getUserServiceImpl.
   */
  private UserServiceImpl injectUserServiceImpl(UserServiceImpl instance) {
    // A new UserRepository is created on every call, so no two services built here share a
    // repository instance.
    UserServiceImpl_MembersInjector.injectUserRepository(instance, new UserRepository());
    return instance;
  }

  private UserServiceImpl getUserServiceImpl() {
    // Called once per presenter that needs a user service. For example, injecting LoginActivity
    // and then SettingActivity yields two separate UserServiceImpl objects, each with its own
    // repository.
    return injectUserServiceImpl(UserServiceImpl_Factory.newInstance());
  }

  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    // The lifecycle provider is injected before the service. checkNotNull throws
    // NullPointerException with the quoted message if the parent returns null. The service is then
    // never built, and the presenter never reaches the activity.
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    LoginPresenter_MembersInjector.injectUserService(instance, getUserServiceImpl());
    return instance;
  }

  private LoginPresenter getLoginPresenter() {
    // The factory returns a presenter with its injected fields unset; they are only filled once
    // injectLoginPresenter returns, so the presenter must not be used before that.
    return injectLoginPresenter(LoginPresenter_Factory.newInstance());
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // Full trace for inject(loginActivity): LoginPresenter_Factory creates the presenter, and it
    // receives the parent's lifecycle provider. It then receives a new UserServiceImpl holding a
    // new UserRepository. Only then is it passed to the activity's mPresenter injector.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  private MainPresenter injectMainPresenter(MainPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // MainPresenter takes the same service type as the login presenter, but through its own
    // injector method; the two screens still get separate service objects.
    MainPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  private MainPresenter getMainPresenter() {
    return injectMainPresenter(MainPresenter_Factory.newInstance());
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
    return instance;
  }

  /**
   * MeServiceImpl is filled the same way as UserServiceImpl, with its own new UserRepository that
   * is not shared with any other service.
   */
  private MeServiceImpl injectMeServiceImpl(MeServiceImpl instance) {
    MeServiceImpl_MembersInjector.injectUserRepository(instance, new UserRepository());
    return instance;
  }

  private MeServiceImpl getMeServiceImpl() {
    return injectMeServiceImpl(MeServiceImpl_Factory.newInstance());
  }

  private MeFragmentPresenter injectMeFragmentPresenter(MeFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // Despite the injector's name, the MeFragment presenter receives a MeServiceImpl, not a
    // UserServiceImpl.
    MeFragmentPresenter_MembersInjector.injectUserService(instance, getMeServiceImpl());
    return instance;
  }

  private MeFragmentPresenter getMeFragmentPresenter() {
    return injectMeFragmentPresenter(MeFragmentPresenter_Factory.newInstance());
  }

  private MeFragment injectMeFragment(MeFragment instance) {
    // Fragments go through BaseMvpFragment's injector rather than the activity one. The presenter
    // still takes its lifecycle provider from the parent ActivityComponent, so a fragment
    // component needs the hosting screen's parent.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getMeFragmentPresenter());
    return instance;
  }

  private SettingPresenter injectSettingPresenter(SettingPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // The settings presenter gets a fresh UserServiceImpl; any state a login service held is not
    // visible here through this component.
    SettingPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  private SettingPresenter getSettingPresenter() {
    return injectSettingPresenter(SettingPresenter_Factory.newInstance());
  }

  private SettingActivity injectSettingActivity(SettingActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getSettingPresenter());
    return instance;
  }

  private AddressServiceImpl injectAddressServiceImpl(AddressServiceImpl instance) {
    // The address screens use AddressServiceImpl with a fresh AddressRepository instead of a user
    // service.
    AddressServiceImpl_MembersInjector.injectAddressRepository(instance, new AddressRepository());
    return instance;
  }

  private AddressServiceImpl getAddressServiceImpl() {
    return injectAddressServiceImpl(AddressServiceImpl_Factory.newInstance());
  }

  private AddressPresenter injectAddressPresenter(AddressPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // The address list presenter receives its own AddressServiceImpl via getAddressServiceImpl.
    AddressPresenter_MembersInjector.injectAddressServiceImpl(instance, getAddressServiceImpl());
    return instance;
  }

  private AddressPresenter getAddressPresenter() {
    return injectAddressPresenter(AddressPresenter_Factory.newInstance());
  }

  private AddressActivity injectAddressActivity(AddressActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getAddressPresenter());
    return instance;
  }

  private AddressEditPresenter injectAddressEditPresenter(AddressEditPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // The edit presenter gets a different AddressServiceImpl from the list presenter. Edits made
    // through one are not seen by the other through any shared object here.
    AddressEditPresenter_MembersInjector.injectAddressServiceImpl(instance, getAddressServiceImpl());
    return instance;
  }

  private AddressEditPresenter getAddressEditPresenter() {
    return injectAddressEditPresenter(AddressEditPresenter_Factory.newInstance());
  }

  private AddressEditActivity injectAddressEditActivity(AddressEditActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getAddressEditPresenter());
    return instance;
  }

  private UpdatePassWordPresenter injectUpdatePassWordPresenter(UpdatePassWordPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // The password-update presenter reuses the user service type, built anew for this injection.
    UpdatePassWordPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  private UpdatePassWordPresenter getUpdatePassWordPresenter() {
    return injectUpdatePassWordPresenter(UpdatePassWordPresenter_Factory.newInstance());
  }

  private UpdatePassWordActivity injectUpdatePassWordActivity(UpdatePassWordActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getUpdatePassWordPresenter());
    return instance;
  }

  private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // The splash presenter also depends only on the lifecycle provider and a new UserServiceImpl.
    SplashPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  private SplashPresenter getSplashPresenter() {
    return injectSplashPresenter(SplashPresenter_Factory.newInstance());
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getSplashPresenter());
    return instance;
  }

  private SalesManLoginPresenter injectSalesManLoginPresenter(SalesManLoginPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // The salesman login presenter receives the same UserServiceImpl type as the ordinary login
    // presenter, through an injector named for the user service.
    SalesManLoginPresenter_MembersInjector.injectUserService(instance, getUserServiceImpl());
    return instance;
  }

  private SalesManLoginPresenter getSalesManLoginPresenter() {
    return injectSalesManLoginPresenter(SalesManLoginPresenter_Factory.newInstance());
  }

  private SalesmanLoginActivity injectSalesmanLoginActivity(SalesmanLoginActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getSalesManLoginPresenter());
    return instance;
  }

  private MemberPresenter injectMemberPresenter(MemberPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // The member fragment's presenter gets a user service, unlike MeFragment, which gets a
    // MeServiceImpl.
    MemberPresenter_MembersInjector.injectUserService(instance, getUserServiceImpl());
    return instance;
  }

  private MemberPresenter getMemberPresenter() {
    return injectMemberPresenter(MemberPresenter_Factory.newInstance());
  }

  private MemberFragment injectMemberFragment(MemberFragment instance) {
    // Same fragment injector as MeFragment; the lifecycle provider again comes from the parent
    // ActivityComponent.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getMemberPresenter());
    return instance;
  }

  private RegisterPresenter injectRegisterPresenter(RegisterPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // The register presenter gets a fresh UserServiceImpl, like the other account screens.
    RegisterPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  private RegisterPresenter getRegisterPresenter() {
    return injectRegisterPresenter(RegisterPresenter_Factory.newInstance());
  }

  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getRegisterPresenter());
    return instance;
  }

  private AboutUsPresenter injectAboutUsPresenter(AboutUsPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // The about-us presenter also receives a user service, so building it creates a UserRepository
    // as well.
    AboutUsPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  private AboutUsPresenter getAboutUsPresenter() {
    return injectAboutUsPresenter(AboutUsPresenter_Factory.newInstance());
  }

  private AboutUsActivity injectAboutUsActivity(AboutUsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getAboutUsPresenter());
    return instance;
  }

  private SeckillCouponServiceImpl injectSeckillCouponServiceImpl(
      SeckillCouponServiceImpl instance) {
    // SeckillCouponServiceImpl is the only service here that takes two repositories. Both are new
    // on each call: the user repository is set before the seckill repository.
    SeckillCouponServiceImpl_MembersInjector.injectUserRepository(instance, new UserRepository());
    SeckillCouponServiceImpl_MembersInjector.injectSeckillRepository(instance, new SeckillRepository());
    return instance;
  }

  /**
   * Called only from the coupon presenter path, so each MineCouponActivity injection builds one
   * service holding two new repositories.
   */
  private SeckillCouponServiceImpl getSeckillCouponServiceImpl() {
    return injectSeckillCouponServiceImpl(SeckillCouponServiceImpl_Factory.newInstance());
  }

  private MineCouponPresenter injectMineCouponPresenter(MineCouponPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // The coupon presenter is the only presenter here wired to SeckillCouponServiceImpl rather
    // than a user, me or address service.
    MineCouponPresenter_MembersInjector.injectSeckillCouponServiceImpl(instance, getSeckillCouponServiceImpl());
    return instance;
  }

  private MineCouponPresenter getMineCouponPresenter() {
    return injectMineCouponPresenter(MineCouponPresenter_Factory.newInstance());
  }

  private MineCouponActivity injectMineCouponActivity(MineCouponActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMineCouponPresenter());
    return instance;
  }

  private BalancePresenter injectBalancePresenter(BalancePresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // The balance presenter receives a user service through an injector named injectUserService.
    BalancePresenter_MembersInjector.injectUserService(instance, getUserServiceImpl());
    return instance;
  }

  private BalancePresenter getBalancePresenter() {
    return injectBalancePresenter(BalancePresenter_Factory.newInstance());
  }

  private BalanceActivity injectBalanceActivity(BalanceActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getBalancePresenter());
    return instance;
  }

  /**
   * Only activityComponent is stored. The module setters keep the fluent chain working but have no
   * effect on what build() produces.
   */
  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {}

    /**
     * @deprecated the module instance is not used by the component; this method only checks the
     *     argument for null.
     */
    @Deprecated
    public Builder userModules(UserModules userModules) {
      Preconditions.checkNotNull(userModules);
      return this;
    }

    /**
     * @deprecated the module instance is not used by the component; this method only checks the
     *     argument for null.
     */
    @Deprecated
    public Builder addressModules(AddressModules addressModules) {
      Preconditions.checkNotNull(addressModules);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // A null argument throws NullPointerException right here, so a null can never reach build().
      // Calling this method twice keeps the last value.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public UserComponent build() {
      // Throws IllegalStateException naming ActivityComponent if activityComponent(...) was never
      // called; this is the only required setting.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      // The builder is not reset, so calling build() again yields another component that holds the
      // same parent.
      return new DaggerUserComponent(this);
    }
  }
}
