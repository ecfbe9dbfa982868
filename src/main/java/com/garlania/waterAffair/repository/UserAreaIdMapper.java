/*
 * MyBatis mapper for user_area_id rows pairing an id with an area name: save inserts the id the
 * caller supplies, and findOneById returns null when no row matches.
 */
package com.garlania.waterAffair.repository;

import com.garlania.waterAffair.domain.entity.UserAreaId;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface UserAreaIdMapper {

    @Insert("insert into user_area_id (id, area_name) values (#{id}, #{areaName})")
    int save(UserAreaId uai);

    @Select("select * from user_area_id where id = #{id}")
    UserAreaId findOneById(Integer id);
    @Select("select * from user_area_id")
    List<UserAreaId> findAll();
}
