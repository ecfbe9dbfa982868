/*
 * Carries a meter num and a start and end instant, filled through setters and passed as a filter
 * to reading queries.
 */
package com.garlania.waterAffair.domain.criteria;

import java.util.Date;

/**
 * A meter and a time range.
 */
public class NdataCriteria {

	private Integer num;
	private Date startTime;
	private Date endTime;

	public void setNum(Integer num) {
		this.num = num;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}
}
