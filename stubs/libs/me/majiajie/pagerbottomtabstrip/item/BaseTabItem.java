// Stand-in for me.majiajie.pagerbottomtabstrip.item.BaseTabItem (PagerBottomTabStrip library): one tab of the
// bottom bar, drawn checked or not.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    public abstract void setChecked(boolean checked);
}
