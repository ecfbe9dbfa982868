package com.garlania.waterAffair.domain.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * One reading of a 4200 GPRS terminal: instant flow, meter total and pressure.
 */
public class Ndata implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer num;
	private Date time;
	private Float flow;
	private Float totalflow;
	private Float press;

	public Integer getNum() {
		return num;
	}

	public Date getTime() {
		return time;
	}

	public Float getFlow() {
		return flow;
	}

	public Float getTotalflow() {
		return totalflow;
	}

	public Float getPress() {
		return press;
	}
}
