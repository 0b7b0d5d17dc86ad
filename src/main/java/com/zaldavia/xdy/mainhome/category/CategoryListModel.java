package com.zaldavia.xdy.mainhome.category;

/**
 * 分类列表的一格
 */
public class CategoryListModel {

    /**
     * Plain holder filled through setters. Nothing here checks the values.
     */
    private long id;
    private String title;
    private String imageUrl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
