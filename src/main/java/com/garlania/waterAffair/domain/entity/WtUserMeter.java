/*
 * Serializable holder linking a user id to a meter id with four valve flags, which record whether
 * the inlet line and inlet power valves exist and whether each can be controlled;
 * WtUserMeterMapper.save reads its getters to fill one wt_user_meter row.
 */
package com.garlania.waterAffair.domain.entity;

import java.io.Serializable;

public class WtUserMeter implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer userNameId; //用户id
	
	private Integer meterId; //表id
	
    /**
     * Each flag is an Integer, so it may be null, and the setters accept any value, not only the
     * codes listed beside the fields.
     */
    private Integer inLine; //进线阀   1有  0没有

    private Integer inPower; //进电阀   1有  0没有

    private Integer inLineType; //进线阀类型   0不可控阀   1可控阀

    private Integer inPowerType; //进电阀类型   0不可控阀   1可控阀

	public Integer getUserNameId() {
		return userNameId;
	}

	public void setUserNameId(Integer userNameId) {
		this.userNameId = userNameId;
	}

	public Integer getMeterId() {
		return meterId;
	}

	public void setMeterId(Integer meterId) {
		this.meterId = meterId;
	}

	public Integer getInLine() {
		return inLine;
	}

	public void setInLine(Integer inLine) {
		this.inLine = inLine;
	}

	public Integer getInPower() {
		return inPower;
	}

	public void setInPower(Integer inPower) {
		this.inPower = inPower;
	}

	public Integer getInLineType() {
		return inLineType;
	}

	public void setInLineType(Integer inLineType) {
		this.inLineType = inLineType;
	}

	public Integer getInPowerType() {
		return inPowerType;
	}

	public void setInPowerType(Integer inPowerType) {
		this.inPowerType = inPowerType;
	}
	
	
	
}
