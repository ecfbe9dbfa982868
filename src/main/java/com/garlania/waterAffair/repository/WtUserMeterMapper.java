package com.garlania.waterAffair.repository;

import com.garlania.waterAffair.domain.entity.WtUserMeter;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface WtUserMeterMapper {

    /**
     * Persists one user-meter link; the int result counts affected rows.
     */
    int save(WtUserMeter wtUserMeter);
}
