package com.garlania.waterAffair.repository;

import com.garlania.waterAffair.domain.entity.UserAreaId;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface UserAreaIdMapper {

    int save(UserAreaId uai);

    /**
     * Takes an Integer key, not an entity; returns null if no match.
     */
    UserAreaId findOneById(Integer uai);
    List<UserAreaId> findAll();
}
