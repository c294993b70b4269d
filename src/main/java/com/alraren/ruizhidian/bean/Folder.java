/*
 * Image folder model: a path, a name, a cover, a list of images and a selection flag. equals
 * compares folders only by path, so two folders with the same path count as equal whatever their
 * images or names.
 */
package com.alraren.ruizhidian.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * 实体类，文件夹相关信息
 */
public class Folder {
    //当前文件夹下的所有图片集合
    private List<PicShowBean> images;
    //当前文件夹的封面图片
    private PicShowBean cover;
    //标识是否选中的文件夹
    private boolean isSeceted;
    //文件夹名称
    private String name;
    //文件夹路径
    private String path;

    @Override
    public boolean equals(Object o) {
        // A null argument is never equal.
        if (o == null) {
            return false;
        }
        // A non-Folder argument makes the cast throw ClassCastException. The trace is printed, and
        // the result falls back to Object identity.
        try {
            Folder cObj = (Folder) o;
            // TextUtils.equals treats two null paths as equal, so two folders with no path set
            // compare equal.
            return TextUtils.equals(cObj.path, path);

        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }
    public PicShowBean getCover() {
        return cover;
    }

    public List<PicShowBean> getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public boolean isSeceted() {
        return isSeceted;
    }

    public void setCover(PicShowBean cover) {
        this.cover = cover;
    }

    public void setImages(List<PicShowBean> images) {
        this.images = images;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSeceted(boolean seceted) {
        isSeceted = seceted;
    }
}
