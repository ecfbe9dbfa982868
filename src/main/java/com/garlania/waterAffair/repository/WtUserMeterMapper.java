/*
 * Writes one wt_user_meter row from a WtUserMeter, copying both ids and the four valve flags as
 * given, with no check of their 0 or 1 codes.
 */
package com.garlania.waterAffair.repository;

import com.garlania.waterAffair.domain.entity.WtUserMeter;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface WtUserMeterMapper {

    @Insert("insert into wt_user_meter (user_name_id, meter_id, in_line, in_power, in_line_type, in_power_type)"
            + " values (#{userNameId}, #{meterId}, #{inLine}, #{inPower}, #{inLineType}, #{inPowerType})")
    int save(WtUserMeter wtUserMeter);
}
