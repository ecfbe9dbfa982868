package com.garlania.waterAffair.repository;

import com.garlania.waterAffair.domain.entity.UserNameId;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface UserNameIdMapper {

    int save(UserNameId uni);
    List<UserNameId> findAll();
    /**
     * Returns null rather than throwing when no row has this id.
     */
    UserNameId findOneById(Integer id);
}
