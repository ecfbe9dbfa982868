package com.garlania.waterAffair.domain.criteria;

/**
 * A range with a page: startIndex rows skipped, pageSize rows.
 */
public class WaterHourCriteria extends NdataCriteria {

	private Integer startIndex;
	private Integer pageSize;

	public void setStartIndex(Integer startIndex) {
		this.startIndex = startIndex;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
}
