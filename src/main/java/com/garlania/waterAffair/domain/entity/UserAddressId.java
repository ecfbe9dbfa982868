/*
 * Holds one user_address_id row, a workshop id and its name; findAllUserAddressId maps each id to
 * this name, and addNewCompany writes such a row.
 */
package com.garlania.waterAffair.domain.entity;

import java.io.Serializable;

/**
 * A workshop of a company.
 */
public class UserAddressId implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer id;
	private String addressName;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getAddressName() {
		return addressName;
	}

	public void setAddressName(String addressName) {
		this.addressName = addressName;
	}
}
