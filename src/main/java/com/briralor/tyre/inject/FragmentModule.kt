/*
 * Dagger module supplying the Fragment passed to its constructor as the Fragment binding.
 */
package com.briralor.tyre.inject

import androidx.fragment.app.Fragment

import dagger.Module
import dagger.Provides

@Module
class FragmentModule(private val fragment: Fragment) {
    @Provides
    fun providerFragment(): Fragment = fragment
}
