/*
 * Dagger module binding LifecycleProvider<*> to the provider instance passed into its constructor.
 */
package com.briralor.tyre.inject

import com.trello.rxlifecycle4.LifecycleProvider

import dagger.Module
import dagger.Provides

@Module
class LifecycleProviderModule(private val lifecycleProvider: LifecycleProvider<*>) {
    @Provides
    fun providerLifecyclProvider(): LifecycleProvider<*> {
        return lifecycleProvider
    }
}
