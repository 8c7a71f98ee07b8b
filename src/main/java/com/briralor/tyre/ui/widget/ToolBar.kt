/*
 * A title bar view that reads its appearance from XML attributes, inflates layout_tool_bar into
 * itself and applies those values once. The init block must fill the fields before initView runs,
 * because initView copies them onto the child views. Changing the fields afterwards has no effect
 * on screen, so runtime changes go through the setting methods, which write straight to the child
 * views.
 */
package com.briralor.tyre.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.briralor.tyre.R

class ToolBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    /**
     * Child views are looked up by id in initView. Each one is null if the layout lacks that id,
     * and the safe calls then skip it.
     */
    var tool_bar_root: RelativeLayout? = null
    var ll_Back: LinearLayout? = null
    var imgBack: ImageView? = null
    var tvBack: TextView? = null
    var tvTitle: TextView? = null
    var tvSubTitle: TextView? = null
    var imgSub: ImageView? = null

    /**
     * The defaults here are overwritten in init by the styled attribute values.
     */
    var isShowBack: Boolean = true
    var backGroundColor: Int = 0
    var titleText: String? = null
    var titleTextColor: Int = 0
    var backSrc: Int = 0
    var subTitleText: String? = null
    var isShowSubTitle: Boolean = false
    var isShowSubImg: Boolean = false
    var subTitleTextColor: Int = 0

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ToolBar)

        // Unset attributes fall back to a colorPrimary background, white title and subtitle text,
        // the ic_back icon, the back group shown, and the subtitle and sub image hidden.
        backGroundColor = ta.getColor(
            R.styleable.ToolBar_tb_a01_background_color, ContextCompat.getColor(context, R.color.colorPrimary)
        )
        titleText = ta.getString(R.styleable.ToolBar_tb_a07_title_text)
        titleTextColor = ta.getColor(
            R.styleable.ToolBar_tb_a08_title_text_color, ContextCompat.getColor(context, R.color.white)
        )
        backSrc = ta.getResourceId(R.styleable.ToolBar_tb_a00_back_src, R.drawable.ic_back)
        subTitleText = ta.getString(R.styleable.ToolBar_tb_a05_sub_title_text)
        isShowBack = ta.getBoolean(R.styleable.ToolBar_tb_a02_is_show_back, true)
        isShowSubTitle = ta.getBoolean(R.styleable.ToolBar_tb_a04_is_show_sub_title, false)
        isShowSubImg = ta.getBoolean(R.styleable.ToolBar_tb_a03_is_show_sub_img, false)
        subTitleTextColor = ta.getColor(
            R.styleable.ToolBar_tb_a20_sub_title_text_color, ContextCompat.getColor(
                context, R.color.white
            )
        )

        initView()
        // This returns the TypedArray after every value has been copied into fields, so ta must
        // not be read past this point.
        ta.recycle()
    }

    private fun initView() {
        // The ToolBar itself gets white, while the inflated root below gets the attribute
        // background colour.
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        // Passing this as the root attaches the layout to the ToolBar and returns the ToolBar, so
        // the lookups below search its new children.
        val view = View.inflate(context, R.layout.layout_tool_bar, this)

        tool_bar_root = view.findViewById(R.id.tool_bar_root)
        ll_Back = view.findViewById(R.id.ll_back_tool_bar)
        imgBack = view.findViewById(R.id.img_back_tool_bar)
        tvBack = view.findViewById(R.id.tv_back_tool_bar)
        tvTitle = view.findViewById(R.id.tv_title_tool_bar)
        tvSubTitle = view.findViewById(R.id.tv_sub_tv_tool_bar)
        imgSub = view.findViewById(R.id.img_sub_tool_bar)

        tool_bar_root?.setBackgroundColor(backGroundColor)

        tvTitle?.setTextColor(titleTextColor)
        tvTitle?.text = titleText

        // Hiding this group removes both the back icon and the back text.
        ll_Back?.visibility = if (isShowBack) {
            View.VISIBLE
        } else {
            View.GONE
        }
        imgSub?.visibility = if (isShowSubImg) {
            View.VISIBLE
        } else {
            View.GONE
        }
        tvSubTitle?.visibility = if (isShowSubTitle) {
            View.VISIBLE
        } else {
            View.GONE
        }

        tvSubTitle?.text = subTitleText
        tvSubTitle?.setTextColor(subTitleTextColor)
    }

    fun settingTitleTextColor(color: Int) {
        tvTitle?.setTextColor(color)
    }

    fun settingTitleText(title: String) {
        tvTitle?.text = title
    }

    fun settingSubImgShow(isShow: Boolean) {
        imgSub?.visibility = when (isShow) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * Unlike the XML flag, this hides only the icon, so the back group and its text stay visible.
     */
    fun settingShowBackImg(isShow: Boolean) {
        imgBack?.visibility = when (isShow) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    interface OnSubImgClick {
        fun onSubImgClick()
    }

    /**
     * Each call replaces any earlier click listener on the sub image.
     */
    fun setOnSubImgClick(onSubImgClick: OnSubImgClick) {
        imgSub!!.setOnClickListener { onSubImgClick.onSubImgClick() }
    }

}
