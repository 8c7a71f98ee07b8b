/*
 * An empty interface; unlike the other view interfaces here, it does not extend BaseView.
 */
package com.briralor.tyre.iview.activity

interface SecondOrderManagerView
