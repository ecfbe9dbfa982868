/*
 * Reads and writes machine_info through MyBatis annotations: the highest num, a full insert, and
 * an update of the descriptive columns by num. Each #{} placeholder takes the MachineInfo field of
 * the same name.
 */
package com.garlania.waterAffair.repository;

import com.garlania.waterAffair.domain.entity.MachineInfo;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface MachineInfoMapper {

	/**
	 * Leaves metertype, ccid, instr_no and sample_time as they are and returns the count of rows
	 * changed.
	 */
	@Update("update machine_info set short_name = #{shortName}, sub_user_name = #{subUserName}, active_time = #{activeTime},"
			+ " meter_type_id = #{meterTypeId}, latitude = #{latitude}, longitude = #{longitude} where num = #{num}")
	int updateByNum(MachineInfo machineInfo);

	@Select("select max(num) from machine_info")
	int getMaxNum();

	@Insert("insert into machine_info (num, short_name, sub_user_name, active_time, meter_type_id, metertype, ccid, instr_no,"
			+ " sample_time, latitude, longitude) values (#{num}, #{shortName}, #{subUserName}, #{activeTime}, #{meterTypeId},"
			+ " #{metertype}, #{ccid}, #{instrNo}, #{sampleTime}, #{latitude}, #{longitude})")
	int insertOne(MachineInfo machineInfo);
}
