/*
 * Spring service that seeds company reference data and registers meters through six injected
 * mappers, its only state. addNewCompany saves company, area and address rows with caller-chosen
 * ids. The three findAll methods each turn one lookup table into an id-to-name map. addNewMeter
 * saves one or two meter rows and an authority row, then updates the machine record for the meter
 * number. addNewDianCiMeter inserts a machine record numbered one past the current maximum.
 * rollbackFor = Exception.class rolls back checked exceptions as well as runtime ones, so a failed
 * later save undoes earlier saves in the same method.
 */
package com.garlania.waterAffair.service;

import com.garlania.waterAffair.domain.entity.MachineInfo;
import com.garlania.waterAffair.domain.entity.UserAddressId;
import com.garlania.waterAffair.domain.entity.UserAreaId;
import com.garlania.waterAffair.domain.entity.UserMeterAuthority;
import com.garlania.waterAffair.domain.entity.UserNameId;
import com.garlania.waterAffair.domain.entity.WtUserMeter;
import com.garlania.waterAffair.repository.MachineInfoMapper;
import com.garlania.waterAffair.repository.UserAddressIdMapper;
import com.garlania.waterAffair.repository.UserAreaIdMapper;
import com.garlania.waterAffair.repository.UserMeterAuthorityMapper;
import com.garlania.waterAffair.repository.UserNameIdMapper;
import com.garlania.waterAffair.repository.WtUserMeterMapper;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SystemToolsService {

	@Autowired
	UserNameIdMapper userNameIdMapper;

	@Autowired
	UserAreaIdMapper userAreaIdMapper;

	@Autowired
	UserAddressIdMapper userAddressIdMapper;

	@Autowired
	WtUserMeterMapper wtUserMeterMapper;

	@Autowired
	UserMeterAuthorityMapper userMeterAuthorityMapper;

	@Autowired
	MachineInfoMapper machineInfoMapper;

	/**
	 * 添加新公司的账号、区域和车间
	 * 
	 * @param companyId
	 * @param companyName
	 * @param version
	 * @param areaId
	 * @param areaName
	 * @param addressId
	 * @param addressName
	 * @throws Exception
	 */
	@Transactional(rollbackFor = Exception.class)
	public void addNewCompany(Integer companyId, String companyName, String version, Integer areaId, String areaName,
			Integer addressId, String addressName) throws Exception {

		// Ids come from the caller rather than being generated, and nothing here links the three
		// rows beyond saving them in one transaction.
		UserNameId userNameId = new UserNameId();
		userNameId.setId(companyId);
		userNameId.setUserName(companyName);
		userNameId.setVersion(version);
		userNameIdMapper.save(userNameId);

		UserAreaId userAreaId = new UserAreaId();
		userAreaId.setId(areaId);
		userAreaId.setAreaName(areaName);
		userAreaIdMapper.save(userAreaId);

		UserAddressId userAddressId = new UserAddressId();
		userAddressId.setId(addressId);
		userAddressId.setAddressName(addressName);
		userAddressIdMapper.save(userAddressId);
	}

	/**
	 * 获取所有的公司，区域，车间
	 */
	public Map<Integer, String> findAllUserNameId() {
		// A null list from the mapper yields null rather than an empty map, so callers must
		// null-check; an empty list yields an empty map. If two rows share an id, the later one
		// overwrites the earlier name.
		Map<Integer, String> map = new HashMap<Integer, String>();
		List<UserNameId> userNameIds = userNameIdMapper.findAll();
		if (userNameIds != null) {
			for (UserNameId userNameId : userNameIds) {
				map.put(userNameId.getId(), userNameId.getUserName());
			}
			return map;
		}
		return null;
	}

	/**
	 * Same pattern as findAllUserNameId, for areas: id to area name, or null when the mapper
	 * returns null.
	 */
	public Map<Integer, String> findAllUserAreaId() {
		Map<Integer, String> map = new HashMap<Integer, String>();
		List<UserAreaId> userAreaIds = userAreaIdMapper.findAll();
		if (userAreaIds != null) {
			for (UserAreaId userAreaId : userAreaIds) {
				map.put(userAreaId.getId(), userAreaId.getAreaName());
			}
			return map;
		}
		return null;
	}

	/**
	 * Same pattern again, for addresses: id to address name, or null when the mapper returns null.
	 */
	public Map<Integer, String> findAllUserAddressId() {
		Map<Integer, String> map = new HashMap<Integer, String>();
		List<UserAddressId> userAddressIds = userAddressIdMapper.findAll();
		if (userAddressIds != null) {
			for (UserAddressId userAddressId : userAddressIds) {
				map.put(userAddressId.getId(), userAddressId.getAddressName());
			}
			return map;
		}
		return null;
	}

	/**
	 * 添加仪表ID，即表号，可以为负数表，即 分别为进水、出水、回水
	 * 
	 * @param companyId
	 * @param areaId
	 * @param addressId
	 * @param num
	 * @param shortName
	 * @param longitude
	 * @param latitude
	 * @param activeTime
	 * @param isPress
	 * @throws Exception
	 */
	@Transactional(rollbackFor = Exception.class)
	public void addNewMeter(Integer companyId, Integer areaId, Integer addressId, Integer num, String shortName,
		Double longitude, Double latitude, Date activeTime, Integer isPress)
			throws Exception {

		// 进水，流量，直接显示
		WtUserMeter wtUserMeter = new WtUserMeter();
		// This row is saved for every meter. Both meter rows share companyId and num and differ
		// only in their type fields: 1 and 1 here, 2 and 0 below.
		wtUserMeter.setUserNameId(companyId);
		wtUserMeter.setMeterId(num);
		wtUserMeter.setInLineType(1);
		wtUserMeter.setInLine(3);
		wtUserMeter.setInPowerType(1);
		wtUserMeterMapper.save(wtUserMeter);

		// 出水，判断是否有压力来做正负数表
		if (isPress == 1) {
			// isPress must not be null, because the comparison unboxes it. Only the value 1 adds
			// this second row; any other value saves a single row.
			WtUserMeter wtUserMeter1 = new WtUserMeter();
			wtUserMeter1.setUserNameId(companyId);
			wtUserMeter1.setMeterId(num);
			wtUserMeter1.setInLineType(2);
			wtUserMeter1.setInLine(3);
			wtUserMeter1.setInPowerType(0);
			wtUserMeterMapper.save(wtUserMeter1);
		}

		// The authority row ties meter num to the company, area and address, so those ids are
		// expected to match rows added by addNewCompany.
		UserMeterAuthority userMeterAuthority = new UserMeterAuthority();
		userMeterAuthority.setUserNameId(companyId);
		userMeterAuthority.setMeterId(num);
		userMeterAuthority.setAreaId(areaId);
		userMeterAuthority.setAddressId(addressId);
		userMeterAuthorityMapper.save(userMeterAuthority);

		// The record is applied with updateByNum, keyed on num, not inserted. Its meter type is
		// fixed at 1, and both name fields take shortName.
		MachineInfo machineInfo = new MachineInfo();
		machineInfo.setNum(num);
		machineInfo.setShortName(shortName);
		machineInfo.setSubUserName(shortName);
		machineInfo.setActiveTime(activeTime);
		machineInfo.setMeterTypeId(1);
	
		// Coordinates are set only when both are present. If only one is given, neither is set.
		if (latitude != null && longitude != null) {
			machineInfo.setLatitude(latitude);
			machineInfo.setLongitude(longitude);
		}
		machineInfoMapper.updateByNum(machineInfo);

	}

	/**
	 * 添加电磁流量计
	 * 
	 * @param ccid
	 * @param shortName
	 * @param meterTypeId
	 * @param meterType
	 * @param sampleTime
	 * @param instrNo
	 * @param longitude
	 * @param latitude
	 * @param activeTime
	 * @throws Exception
	 */
	@Transactional(rollbackFor = Exception.class)
	public void addNewDianCiMeter(String ccid, String shortName, Integer meterTypeId, String meterType,
			Integer sampleTime, String instrNo, Double longitude, Double latitude, Date activeTime) throws Exception {

		// The new number is the current maximum plus one. For example, a maximum of 1042 gives
		// 1043. The result is unboxed into an int.
		int maxNum = machineInfoMapper.getMaxNum();

		MachineInfo machineInfo = new MachineInfo();
		machineInfo.setNum(maxNum + 1);
		machineInfo.setShortName(shortName);
		machineInfo.setSubUserName(shortName);
		machineInfo.setActiveTime(activeTime);
		machineInfo.setMeterTypeId(meterTypeId);
		machineInfo.setMetertype(meterType);
		machineInfo.setCcid(ccid);
		machineInfo.setInstrNo(instrNo);
		machineInfo.setSampleTime(sampleTime);

		if (latitude != null && longitude != null) {
			machineInfo.setLatitude(latitude);
			machineInfo.setLongitude(longitude);
		}
		// Unlike addNewMeter, this creates a fresh machine row under the new number instead of
		// updating an existing one.
		machineInfoMapper.insertOne(machineInfo);
	}
}
