/*
 * Holds two file paths for one picture. Both paths are plain fields that stay null until their
 * setters are called, and neither one is derived from the other.
 */
package com.alraren.ruizhidian.bean;

public class PicBean {
    private String srcPath;//原图路径
    private String compressPath;//压缩图路径

    public String getCompressPath() {
        return compressPath;
    }

    public String getSrcPath() {
        return srcPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public void setSrcPath(String srcPath) {
        this.srcPath = srcPath;
    }
}
