package com.zaldavia.xdy.util.view.photochooser;

/**
 * 选择的一张照片；url 为空表示"添加照片"占位
 */
public class ChoosePhotoModel {

    public String url;
}
