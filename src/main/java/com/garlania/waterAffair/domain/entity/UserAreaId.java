/*
 * Holds one user_area_id row, an area id and its name; findAllUserAreaId maps each id to this
 * name, and findOneById returns it by id.
 */
package com.garlania.waterAffair.domain.entity;

import java.io.Serializable;

/**
 * An area of a company.
 */
public class UserAreaId implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer id;
	private String areaName;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
}
