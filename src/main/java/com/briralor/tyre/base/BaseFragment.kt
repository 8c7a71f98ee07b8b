/*
 * Base fragment that inflates the layout a subclass names, keeps it as rootView, and calls the
 * subclass's initView once the view is created.
 */
package com.briralor.tyre.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import com.blankj.utilcode.util.Utils
import com.trello.rxlifecycle4.components.support.RxFragment

abstract class BaseFragment : RxFragment() {
     var rootView: View? = null


    abstract fun getLayoutId(): Int

    abstract fun initView(view: View)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(getLayoutId(), container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    fun getContentView(): View? {
        return rootView
    }

    fun <T : View> findViewById(@IdRes viewId: Int): T {
        // Only valid after onCreateView has set rootView, since the !! throws before that; the
        // cast to T is unchecked.
        return this.getContentView()!!.findViewById<View>(viewId) as T
    }

    protected val fContext: Context
        get() = if (context == null) Utils.getApp() else requireContext()

}
