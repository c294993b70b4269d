/*
 * Empties the area table, adds two provinces and two districts under the first, then reads them
 * back by parent code and by area code. Children of "11" come back as 1101 then 1102, top-level
 * areas are found under COUNTRYCODE, and a code never added gives null.
 */
package com.alraren.ruizhidian.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.bean.CityBean;
import com.alraren.ruizhidian.db.room.CityRoomManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The address picker's area list is stored in the app's Room database and read back by code and
 * by parent code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = EducationApplication.class)
public class CityRoomManagerTest {

    /**
     * Fills only the four fields the test sets; the bean's other fields keep their defaults.
     */
    private static CityBean area(String code, String parentCode, String desc, int level) {
        CityBean bean = new CityBean();
        bean.areaCode = code;
        bean.parentAreaCode = parentCode;
        bean.areaDesc = desc;
        bean.level = level;
        return bean;
    }

    @Test
    public void citiesAreStoredAndFoundByParent() {
        CityRoomManager manager = CityRoomManager.getInstance();
        // Clearing first keeps the counts exact whatever rows earlier tests left in the same
        // database.
        manager.clearCities();
        manager.addCities(Arrays.asList(
                area("11", CityBean.COUNTRYCODE, "北京市", CityBean.PROVINCELEVEL),
                area("1101", "11", "东城区", CityBean.CITYLEVEL),
                area("1102", "11", "西城区", CityBean.CITYLEVEL),
                area("31", CityBean.COUNTRYCODE, "上海市", CityBean.PROVINCELEVEL)));

        List<String> children = new ArrayList<>();
        for (CityBean city : manager.queryCitiesByParent("11")) {
            children.add(city.areaDesc);
        }
        assertEquals(Arrays.asList("东城区", "西城区"), children);
        // Exactly two entries have COUNTRYCODE as their parent: "11" and "31".
        assertEquals(2, manager.queryCitiesByParent(CityBean.COUNTRYCODE).size());
        assertEquals("上海市", manager.queryCity("31").areaDesc);
        // "44" was never added, so the lookup returns null.
        assertNull(manager.queryCity("44"));
    }
}
