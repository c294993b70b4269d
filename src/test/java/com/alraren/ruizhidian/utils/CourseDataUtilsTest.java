/*
 * Builds a five-entry catalog where hasLock 1 marks a locked lecture, then checks each
 * CourseDataUtils neighbour lookup against it.
 */
package com.alraren.ruizhidian.utils;

import static org.junit.Assert.assertEquals;

import com.alraren.ruizhidian.bean.StudyCatalogBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The players' next and previous lecture skip locked lectures and report -1 when none is left.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseDataUtilsTest {

    @Test
    public void nextAndPreviousSkipLockedLectures() {
        List<StudyCatalogBean> catalog = new ArrayList<>();
        for (int lock : new int[]{0, 1, 1, 0, 1}) {
            StudyCatalogBean bean = new StudyCatalogBean();
            bean.setHasLock(lock);
            catalog.add(bean);
        }
        // From 1, index 2 is locked, so the next playable index is 3; from 4 nothing follows,
        // giving -1.
        assertEquals(3, CourseDataUtils.getNextPlayableIndex(catalog, 1));
        assertEquals(-1, CourseDataUtils.getNextPlayableIndex(catalog, 4));
        assertEquals(0, CourseDataUtils.getPreviousPlayableIndex(catalog, 2));
        // From the last index, 4, the nearest earlier entry with hasLock 0 is index 3.
        assertEquals(3, CourseDataUtils.getPreviousTryLearnIndex(catalog, catalog.size() - 1));
    }
}
