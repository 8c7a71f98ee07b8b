// Stand-in for com.dou361.dialogui.listener.DialogUIItemListener (DialogUI library): row tap callback of the
// bottom-sheet list. Java, so Kotlin may override onItemClick with either CharSequence or CharSequence?.
package com.dou361.dialogui.listener;

public abstract class DialogUIItemListener {
    public abstract void onItemClick(CharSequence text, int position);
}
