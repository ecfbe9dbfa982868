/*
 * MyBatis mapper for user_name_id rows holding an id, a user name and a version; save writes the
 * version as passed, and the finders return every row or one by id.
 */
package com.garlania.waterAffair.repository;

import com.garlania.waterAffair.domain.entity.UserNameId;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface UserNameIdMapper {

    @Insert("insert into user_name_id (id, user_name, version) values (#{id}, #{userName}, #{version})")
    int save(UserNameId uni);
    @Select("select * from user_name_id")
    List<UserNameId> findAll();
    @Select("select * from user_name_id where id = #{id}")
    UserNameId findOneById(Integer id);
}
