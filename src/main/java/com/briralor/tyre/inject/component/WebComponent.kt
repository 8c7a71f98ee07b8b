/*
 * Dagger component that injects WebActivity with bindings from ActivityComponent and WebModules;
 * any PerComponentScope binding lives as long as this component instance.
 */
package com.briralor.tyre.inject.component

import com.briralor.tyre.inject.ActivityComponent
import com.briralor.tyre.inject.PerComponentScope
import com.briralor.tyre.inject.modules.WebModules
import com.briralor.tyre.ui.activity.WebActivity

import dagger.Component

@PerComponentScope
@Component(
    dependencies = [ActivityComponent::class],
    modules = [WebModules::class]
)
interface WebComponent {
    fun inject(webActivity: WebActivity)
}
