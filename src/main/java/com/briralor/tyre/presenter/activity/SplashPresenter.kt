/*
 * Presenter for the splash screen: it fetches SplashData through the injected user service and
 * passes it to SplashView. It makes no network check and shows no loading state before the
 * request.
 */
package com.briralor.tyre.presenter.activity

import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.activity.SplashView
import com.briralor.tyre.net.data.SplashData
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.rx.execute
import com.briralor.tyre.service.impl.UserServiceImpl
import javax.inject.Inject

class SplashPresenter @Inject constructor() : BasePresenter<SplashView>() {
	@Inject
	lateinit var userServiceImpl: UserServiceImpl
	fun getSplashImg(){
		userServiceImpl.getSplashImg().execute(object :BaseSubscriber<SplashData>(mView){
			override fun onNext(t: SplashData) {
				// super.onNext is not called here, so the view callback is the only handling of
				// the value in this override.
				mView.onSuccessImg(t)
			}
		},lifecycleProvider)
	}

}
