/*
 * A Room entity for one region at level 1 to 4 (country, province, city or area), linked to its
 * parent through parentAreaCode. It also serves as a picker item, shown by its areaDesc. compareTo
 * sorts entries so that those marked "@" or "#" come first, then by first letter and then by
 * second letter, ignoring case.
 */
package com.alraren.ruizhidian.bean;

import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.alraren.ruizhidian.view.pickerview.interfaces.IPickerViewData;

@Entity(tableName = "cityBean")
public class CityBean implements Comparable<CityBean>, IPickerViewData {

    /**
     * These are static but not final, so any code can reassign them. The LEVEL values 1 to 4 are
     * the values used for the level column.
     */
    public static String COUNTRYCODE = "1";
    public static int COUNTRYLEVEL = 1;
    public static int PROVINCELEVEL = 2;
    public static int CITYLEVEL = 3;
    public static int AREALEVEL = 4;

    /**
     * With autoGenerate, Room assigns the key on insert when uid is 0.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;
    @ColumnInfo(name = "area_code")
    public String areaCode;//城市ID
    @ColumnInfo(name = "area_desc")
    public String areaDesc;

    private String firstLetters;
    private String secondLetters;

    private boolean isSelect;

    @ColumnInfo(name = "level")
    public int level;

    @ColumnInfo(name = "parent_area_code")
    public String parentAreaCode;//父节点城市ID

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaDesc() {
        return areaDesc;
    }

    public String getFirstLetters() {
        return firstLetters;
    }

    public int getLevel() {
        return level;
    }

    public String getParentAreaCode() {
        return parentAreaCode;
    }

    public String getSecondLetters() {
        return secondLetters;
    }

    public int getUid() {
        return uid;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaDesc(String areaDesc) {
        this.areaDesc = areaDesc;
    }

    public void setFirstLetters(String firstLetters) {
        this.firstLetters = firstLetters;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setParentAreaCode(String parentAreaCode) {
        this.parentAreaCode = parentAreaCode;
    }

    public void setSecondLetters(String secondLetters) {
        this.secondLetters = secondLetters;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public String getPickerViewText() {
        // The picker shows areaDesc exactly as stored, which may be null.
        return getAreaDesc();
    }

    /**
     * An entry whose first letter is "@" or "#" sorts before the others; two such entries compare equal.
     */
    @Override
    public int compareTo(CityBean cityBorad2) {
        if (TextUtils.equals("@", this.getFirstLetters())
                || TextUtils.equals("#", this.getFirstLetters())
                || TextUtils.equals("@", cityBorad2.getFirstLetters())
                || TextUtils.equals("#",
                cityBorad2.getFirstLetters())) {
            // Worked case: this is "#" and the other is "b". Then special is true and special2 is
            // false, and Boolean.compare(false, true) gives -1, so this entry sorts first.
            boolean special = TextUtils.equals("@", this.getFirstLetters())
                    || TextUtils.equals("#", this.getFirstLetters());
            boolean special2 = TextUtils.equals("@", cityBorad2.getFirstLetters())
                    || TextUtils.equals("#", cityBorad2.getFirstLetters());
            return Boolean.compare(special2, special);
        } else {
            // In this branch neither first letter is "@" or "#". Both must be non-null and
            // non-empty, or a NullPointerException or StringIndexOutOfBoundsException is thrown.
            // Uppercasing makes "a" and "A" equal.
            char first = this.getFirstLetters().toUpperCase().charAt(0);
            char first2 = cityBorad2.getFirstLetters().toUpperCase().charAt(0);
            // 判断首字母是否相同
            if (first > first2) {
                return 1;
            } else if (first == first2) {
                // On equal first letters the second letters decide, e.g. "b"/"a" against "B"/"z"
                // gives 'A' < 'Z', so -1; a tie returns 0.
                char second = this.getSecondLetters().toUpperCase().charAt(0);
                // Second letters are read only when the first letters tie, and they must then be
                // non-null and non-empty.
                char second2 = cityBorad2.getSecondLetters().toUpperCase().charAt(0);
                if (second > second2) {
                    return 1;
                } else if (second == second2) {
                    return 0;
                } else {
                    return -1;
                }
            } else {
                // Reached when first is lower, for example 'A' against 'C'.
                return -1;
            }
        }
    }
}
