/*
 * Holds one user_meter_authority row, tying a meter id to a company id, area id and workshop id;
 * addNewMeter writes such a row from its first four arguments, as its test reads back.
 */
package com.garlania.waterAffair.domain.entity;

import java.io.Serializable;

/**
 * Links one meter to its company, area and workshop.
 */
public class UserMeterAuthority implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer userNameId;
	private Integer meterId;
	private Integer areaId;
	private Integer addressId;

	public void setUserNameId(Integer userNameId) {
		this.userNameId = userNameId;
	}

	public void setMeterId(Integer meterId) {
		this.meterId = meterId;
	}

	public void setAreaId(Integer areaId) {
		this.areaId = areaId;
	}

	public void setAddressId(Integer addressId) {
		this.addressId = addressId;
	}
}
