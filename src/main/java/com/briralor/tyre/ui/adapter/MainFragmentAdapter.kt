/*
 * Pages through a fixed list of fragments by position; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
 * only the visible page is resumed.
 */
package com.briralor.tyre.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 首页各个tab的fragment的适配器
 */
class MainFragmentAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
