// Stand-in for com.dou361.dialogui.bean.TieBean (DialogUI library): one row of the bottom-sheet list.
package com.dou361.dialogui.bean;

public class TieBean {
    private final String title;
    private final int id;

    public TieBean(String title, int id) {
        this.title = title;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }
}
