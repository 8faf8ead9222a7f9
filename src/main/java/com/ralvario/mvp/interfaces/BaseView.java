package com.ralvario.mvp.interfaces;

/** A screen that a presenter answers; after detachView it gets no more callbacks. */
public interface BaseView {
}
