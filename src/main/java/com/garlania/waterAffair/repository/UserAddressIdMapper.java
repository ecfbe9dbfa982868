package com.garlania.waterAffair.repository;

import com.garlania.waterAffair.domain.entity.UserAddressId;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface UserAddressIdMapper {

    int save(UserAddressId uai);

    /**
     * Takes the Integer key despite the name uai; null when nothing matches.
     */
    UserAddressId findOneById(Integer uai);
    
    List<UserAddressId> findAll();


}
