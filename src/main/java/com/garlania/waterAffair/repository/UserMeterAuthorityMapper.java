/*
 * Inserts one user_meter_authority row linking user name, meter, area and address ids read from
 * the entity, returning the inserted row count.
 */
package com.garlania.waterAffair.repository;

import com.garlania.waterAffair.domain.entity.UserMeterAuthority;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface UserMeterAuthorityMapper {

    @Insert("insert into user_meter_authority (user_name_id, meter_id, area_id, address_id)"
            + " values (#{userNameId}, #{meterId}, #{areaId}, #{addressId})")
    int save(UserMeterAuthority uma);
}
