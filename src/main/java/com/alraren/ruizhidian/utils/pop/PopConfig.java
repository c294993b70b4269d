/*
 * Looks up the key a page has in the server's popup list from the page's simple class name. The
 * map is filled once when the class loads and is read through getClassMapping.
 */
package com.alraren.ruizhidian.utils.pop;

import java.util.HashMap;
import java.util.Map;

/**
 * 可弹出服务端弹窗的页面：页面类名 → 服务端弹窗列表中该页面的key
 */
public class PopConfig {

    /**
     * Keys are matched as exact strings, so a class name that is not among these eight gets null
     * from a lookup.
     */
    private static final Map<String, String> CLASS_MAPPING = new HashMap<>();

    static {
        CLASS_MAPPING.put("HomeFragment", "HOME");
        CLASS_MAPPING.put("StudyFragment", "STUDY");
        CLASS_MAPPING.put("MineFragment", "MINE");
        CLASS_MAPPING.put("CourseDetailActivity", "COURSE_DETAIL");
        CLASS_MAPPING.put("CoursePackageDetailActivity", "COURSE_PACKAGE_DETAIL");
        CLASS_MAPPING.put("CampDetailActivity", "CAMP");
        CLASS_MAPPING.put("TaoKeDetailActivity", "SET_COURSE");
        CLASS_MAPPING.put("ZoneDetailActivity", "ZONE_COURSE");
    }

    private PopConfig() {
    }

    public static Map<String, String> getClassMapping() {
        return CLASS_MAPPING;
    }
}
