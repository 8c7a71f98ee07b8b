package com.briralor.tyre.base

import android.os.Bundle

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity

import pub.devrel.easypermissions.EasyPermissions

/**
 * Sets the layout before subclasses run, so BaseMvpActivity.initView finds its views. Being an
 * RxAppCompatActivity makes every screen a LifecycleProvider for its presenter's requests.
 */
abstract class BaseActivity : RxAppCompatActivity() {

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
    }

    /**
     * Hands permission results to EasyPermissions with this screen as receiver, so a screen that
     * implements PermissionCallbacks gets onPermissionsGranted / onPermissionsDenied.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
}
