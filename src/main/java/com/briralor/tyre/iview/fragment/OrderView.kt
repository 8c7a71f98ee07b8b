/*
 * Order screen contract with no callbacks beyond those BaseView already declares.
 */
package com.briralor.tyre.iview.fragment

import com.briralor.tyre.base.BaseView

interface OrderView:BaseView {
}
