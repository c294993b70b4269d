package com.alraren.ruizhidian.utils;

/**
 * js代码
 *
 */
public class JSCodeUtil {
    /**
     * 图片点击事件
     */
    public static final String imageClickScript = "javascript:(function(){var objs = document.getElementsByTagName(\"img\"); var imgs = [];var filterObjs = [];for(var i=0;i<objs.length;i++) { if(objs[i].src.indexOf(\"img.baidu.com\") == -1){filterObjs.push(objs[i]);imgs.push(objs[i].src); }}for(var i=0;i<filterObjs.length;i++) {filterObjs[i].className = i; filterObjs[i].onclick=function()  {   window.interactions.openImage(this.src,this.className,imgs);  } }})()";
}
