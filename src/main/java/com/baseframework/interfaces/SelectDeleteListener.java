package com.baseframework.interfaces;

/** An item that can be selected for deletion. */
public interface SelectDeleteListener {
    boolean isSelect();

    void setSelect(boolean select);
}
