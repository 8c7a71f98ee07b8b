// Stand-in for me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener (PagerBottomTabStrip
// library): told when another tab becomes selected.
package me.majiajie.pagerbottomtabstrip.listener;

public interface SimpleTabItemSelectedListener {
    void onSelected(int index, int old);
}
