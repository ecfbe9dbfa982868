/*
 * Holds one machine_info row: the meter num as key, display names, activation time, type id and
 * type text, ccid, instrument number, sample time and coordinates. MachineInfoMapper binds these
 * fields by name into its statements, so a renamed field no longer matches its placeholder.
 */
package com.garlania.waterAffair.domain.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * One meter terminal, keyed by its num.
 */
public class MachineInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Key in the update's where clause; addNewDianCiMeter's test expects a new meter to get
	 * max(num) plus one here.
	 */
	private Integer num;
	private String shortName;
	private String subUserName;
	private Date activeTime;
	private Integer meterTypeId;
	private String metertype;
	private String ccid;
	private String instrNo;
	private Integer sampleTime;
	private Double latitude;
	private Double longitude;

	public void setNum(Integer num) {
		this.num = num;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public void setSubUserName(String subUserName) {
		this.subUserName = subUserName;
	}

	public void setActiveTime(Date activeTime) {
		this.activeTime = activeTime;
	}

	public void setMeterTypeId(Integer meterTypeId) {
		this.meterTypeId = meterTypeId;
	}

	public void setMetertype(String metertype) {
		this.metertype = metertype;
	}

	public void setCcid(String ccid) {
		this.ccid = ccid;
	}

	public void setInstrNo(String instrNo) {
		this.instrNo = instrNo;
	}

	public void setSampleTime(Integer sampleTime) {
		this.sampleTime = sampleTime;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}
}
