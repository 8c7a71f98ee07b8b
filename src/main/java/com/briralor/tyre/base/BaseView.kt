/*
 * Callbacks every MVP view implements: loading indicator control and error reporting with a code.
 */
package com.briralor.tyre.base

/**
 * 最基本的mvp接口
 */
interface BaseView {
    fun showLoading()
    fun hideLoading()
    fun onError(code: Int, msg: String)
}
