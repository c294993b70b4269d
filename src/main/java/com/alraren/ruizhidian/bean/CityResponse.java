/*
 * Groups region entries into four CityBean lists: area, city, country and province. Each list is
 * returned exactly as stored, so a list missing from the source stays null and callers must check
 * for it.
 */
package com.alraren.ruizhidian.bean;

import java.util.List;

public class CityResponse {
    private List<CityBean> areaList;
    private List<CityBean> cityList;
    private List<CityBean> countryList;
    private List<CityBean> provinceList;

    public List<CityBean> getAreaList() {
        return areaList;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public List<CityBean> getCountryList() {
        return countryList;
    }

    public List<CityBean> getProvinceList() {
        return provinceList;
    }

    public void setAreaList(List<CityBean> areaList) {
        this.areaList = areaList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    public void setCountryList(List<CityBean> countryList) {
        this.countryList = countryList;
    }

    public void setProvinceList(List<CityBean> provinceList) {
        this.provinceList = provinceList;
    }
}
