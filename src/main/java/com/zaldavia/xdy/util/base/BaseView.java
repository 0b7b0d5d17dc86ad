package com.zaldavia.xdy.util.base;

/**
 * MVP 中 View 层的公共父接口
 */
public interface BaseView {
}
