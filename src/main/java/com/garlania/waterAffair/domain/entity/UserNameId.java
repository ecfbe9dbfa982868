/*
 * Holds one user_name_id row: the company id, its name and a version string. addNewCompany stores
 * all three, and findOneById gives null for an unknown id.
 */
package com.garlania.waterAffair.domain.entity;

import java.io.Serializable;

/**
 * A company: its id and name.
 */
public class UserNameId implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer id;
	private String userName;
	private String version;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
