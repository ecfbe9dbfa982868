/*
 * MyBatis mapper that writes and reads user_address_id rows pairing an id with an address name;
 * save inserts the caller's id as given rather than generating one, and returns the inserted row
 * count.
 */
package com.garlania.waterAffair.repository;

import com.garlania.waterAffair.domain.entity.UserAddressId;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface UserAddressIdMapper {

    @Insert("insert into user_address_id (id, address_name) values (#{id}, #{addressName})")
    int save(UserAddressId uai);

    /**
     * Null when nothing matches.
     */
    @Select("select * from user_address_id where id = #{id}")
    UserAddressId findOneById(Integer id);
    
    @Select("select * from user_address_id")
    List<UserAddressId> findAll();


}
