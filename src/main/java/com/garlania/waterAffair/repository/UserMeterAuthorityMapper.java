package com.garlania.waterAffair.repository;

import com.garlania.waterAffair.domain.entity.UserMeterAuthority;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface UserMeterAuthorityMapper {

    /**
     * The only write operation here; int result is the affected row count.
     */
    int save(UserMeterAuthority uma);
}
