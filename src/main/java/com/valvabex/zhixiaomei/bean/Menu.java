/*
 * Describes one menu row: a display type from the TYPE_ constants, a label, an optional value, an
 * icon, a switch state and a target class. Each constructor picks the type, and there is no setter
 * for it, so a row's type is fixed at creation.
 */
package com.valvabex.zhixiaomei.bean;

public class Menu {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SWITCH = 1;
    public static final int TYPE_DOUBLE_TEXT = 2;
    public static final int TYPE_LINE_WIDE = 3;
    public static final int TYPE_LINE_MARGIN16 = 4;
    public static final int TYPE_LINE_HIGHT16 = 5;
    public static final int TYPE_DOUBLE_TEXT_ARR_H = 6;
    public static final int TYPE_DOUBLE_TEXT_ARR_V = 7;
    public static final int TYPE_LINE = 8;
    public static final int TYPE_LINE_MARGIN50 = 9;
    public static final int TYPE_DOUBLE_TEXT_ARR_IMAGE = 10;

    private int icon;
    private String text;
    private String value;
    /**
     * Kept by the no-arg and icon constructors, which do not choose a type.
     */
    private int type = TYPE_NORMAL;
    private boolean checked = false;
    /**
     * Only the icon constructor sets this; for every other row getCls returns null.
     */
    private Class<?> cls;

    public Menu() {
    }

    public Menu(int icon, String text, Class<?> cls) {
        this.icon = icon;
        this.text = text;
        this.cls = cls;
    }

    public Menu(int type) {
        this.type = type;
    }

    public Menu(int type, String text) {
        this.type = type;
        this.text = text;
    }


    public Menu(String key, String value) {
        this.type = TYPE_DOUBLE_TEXT_ARR_V;
        this.text = key;
        this.value = value;
    }

    /**
     * isEditTitle picks the layout: true gives TYPE_DOUBLE_TEXT_ARR_H, false gives
     * TYPE_DOUBLE_TEXT.
     */
    public Menu(String key, String value, boolean isEditTitle) {
        if (isEditTitle) {
            this.type = TYPE_DOUBLE_TEXT_ARR_H;
        } else {
            this.type = TYPE_DOUBLE_TEXT;
        }
        this.text = key;
        this.value = value;
    }

    /**
     * Stores key and value under type TYPE_DOUBLE_TEXT_ARR_IMAGE.
     */
    public Menu(String key, String value, boolean isEditTitle, int i) {
        this.type = TYPE_DOUBLE_TEXT_ARR_IMAGE;
        this.text = key;
        this.value = value;
    }


    public Menu(String text, boolean checked) {
        this.type = TYPE_SWITCH;
        this.text = text;
        this.checked = checked;
    }

    public int getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * Unlike the other beans, getters here return fields as stored. text and value can be null,
     * for example for a row built with Menu(int).
     */
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Class<?> getCls() {
        return cls;
    }

}
