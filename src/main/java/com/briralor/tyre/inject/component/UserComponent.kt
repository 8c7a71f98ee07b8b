/*
 * Dagger component that injects twelve account, address and settings activities plus two
 * fragments, drawing bindings from ActivityComponent together with both UserModules and
 * AddressModules.
 */
package com.briralor.tyre.inject.component

import com.briralor.tyre.inject.ActivityComponent
import com.briralor.tyre.inject.PerComponentScope
import com.briralor.tyre.inject.modules.AddressModules
import com.briralor.tyre.inject.modules.UserModules
import com.briralor.tyre.ui.activity.AboutUsActivity
import com.briralor.tyre.ui.activity.AddressActivity
import com.briralor.tyre.ui.activity.AddressEditActivity
import com.briralor.tyre.ui.activity.BalanceActivity
import com.briralor.tyre.ui.activity.LoginActivity
import com.briralor.tyre.ui.activity.MainActivity
import com.briralor.tyre.ui.activity.MineCouponActivity
import com.briralor.tyre.ui.activity.RegisterActivity
import com.briralor.tyre.ui.activity.SalesmanLoginActivity
import com.briralor.tyre.ui.activity.SettingActivity
import com.briralor.tyre.ui.activity.SplashActivity
import com.briralor.tyre.ui.activity.UpdatePassWordActivity
import com.briralor.tyre.ui.fragment.MeFragment
import com.briralor.tyre.ui.fragment.MemberFragment

import dagger.Component

/**
 * Both modules feed one graph, so UserModules and AddressModules must not bind the same
 * unqualified type, or Dagger reports a duplicate binding at compile time.
 */
@PerComponentScope
@Component(
    dependencies = [ActivityComponent::class],
    modules = [UserModules::class, AddressModules::class]
)
interface UserComponent {
    fun inject(splashActivity: SplashActivity)
    fun inject(mainActivity: MainActivity)
    fun inject(loginActivity: LoginActivity)
    fun inject(registerActivity: RegisterActivity)
    fun inject(addressActivity: AddressActivity)
    fun inject(addressEditActivity: AddressEditActivity)

    fun inject(settingActivity: SettingActivity)
    fun inject(mineCouponActivity: MineCouponActivity)
    fun inject(aboutUsActivity: AboutUsActivity)
    fun inject(balanceActivity: BalanceActivity)
    fun inject(updatePassWordActivity: UpdatePassWordActivity)
    fun inject(salesmanLoginActivity: SalesmanLoginActivity)

    /**
     * MeComponent can also inject MeFragment; this route uses ActivityComponent with user and
     * address bindings instead of FragmentComponent with MeModules, so whichever graph a caller
     * picks must satisfy every injected field.
     */
    fun inject(meFragment: MeFragment)
    fun inject(memberFragment: MemberFragment)
}
