/*
 * Groups study record items with a record count. The list reference is stored and returned as
 * given and may be null. The count is held separately as text and is not computed from the list's
 * size.
 */
package com.alraren.ruizhidian.bean;

import java.util.List;

public class StudyRecordBean {

	private List<StudyRecordItemBean> recordList;

	private String recordNum;

	public List<StudyRecordItemBean> getRecordList() {
		return recordList;
	}

	public String getRecordNum() {
		return recordNum;
	}

	public void setRecordList(List<StudyRecordItemBean> recordList) {
		this.recordList = recordList;
	}

	public void setRecordNum(String recordNum) {
		this.recordNum = recordNum;
	}
	
}
