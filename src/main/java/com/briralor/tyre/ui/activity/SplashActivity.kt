/*
 * Shows a splash screen for a fixed countdown, asks the presenter for a splash image, then opens
 * login or main depending on whether a token was saved. initView links the presenter to this view,
 * reads the token, requests the image and starts the countdown. The token is read before the timer
 * starts, so it is always set when the timer's finish listener reads it. onSuccessImg replaces the
 * layout's image only when the fetched URL is non-empty, and onDestroy cancels the timer.
 */
package com.briralor.tyre.ui.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpActivity
import com.briralor.tyre.inject.component.DaggerUserComponent
import com.briralor.tyre.iview.activity.SplashView
import com.briralor.tyre.net.data.SplashData
import com.briralor.tyre.presenter.activity.SplashPresenter
import com.briralor.tyre.util.CountDownTimerUtils

class SplashActivity : BaseMvpActivity<SplashPresenter>(),SplashView {
    
    var tvCountDown: TextView? = null
    var imgSplash:ImageView?= null
    lateinit var token:String
    var countDownTimer: CountDownTimerUtils? = null
    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun initView() {
        mPresenter.setMView(this)
        findViewById<RelativeLayout>(R.id.layout_toolbar).setBackgroundResource(R.color.colorPrimary)
        // SPUtils returns an empty string when no token is stored, and the finish listener treats
        // that as signed out.
        token = SPUtils.getInstance().getString("token")
        tvCountDown = findViewById(R.id.tv_count_down)
        imgSplash =  findViewById<ImageView>(R.id.img_splash)
        mPresenter.getSplashImg()
        countDown()


    }

    private fun countDown() {
        val countDownTimerUtils = CountDownTimerUtils(
            tvCountDown, 1000, 3000
        )
        countDownTimerUtils.start()
        // Cancelled in onDestroy, so a splash left early opens nothing.
        countDownTimer = countDownTimerUtils
        countDownTimerUtils.setFinishListener {
            // An empty token opens LoginActivity and any other value opens MainActivity; in both
            // cases the splash then finishes, so Back does not return to it.
            if (StringUtils.isEmpty(token)){
                startActivity(Intent(this, LoginActivity::class.java))
            }else{
                startActivity(Intent(this, MainActivity::class.java))
            }
            this@SplashActivity.finish()
        }
    }

    override fun initActivityComponent() {
        DaggerUserComponent.builder()
            .activityComponent(activityComponent)
            .build()
            .inject(this)
    }

    override fun onSuccessImg(data: SplashData) {
        if (!StringUtils.isEmpty(data.url)){
            Glide.with(findViewById<ImageView>(R.id.img_splash))
                .load(data.url)
                .into(findViewById<ImageView>(R.id.img_splash))
        }
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }



}
