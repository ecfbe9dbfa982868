package com.garlania.waterAffair.repository;

import com.garlania.waterAffair.domain.criteria.NdataCriteria;
import com.garlania.waterAffair.domain.criteria.WaterHourCriteria;
import com.garlania.waterAffair.domain.entity.Ndata;
import com.garlania.waterAffair.domain.entity.NdataSs;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface GprsDataFor4200Mapper {
    // Ndata:
    Ndata findOneNdataByNum(Integer num);
    NdataSs findOneNdataSsByNum(Integer num);
    /**
     * Bound as "criteria", so the mapped SQL must reach its fields through the criteria prefix.
     */
    List<Ndata> findNdataByCriteria(@Param("criteria") NdataCriteria criteria);
    List<Ndata> findNdataByCriteriaLastConnecting(@Param("criteria") NdataCriteria criteria);
    List<NdataSs> findNdataSsByCriteria(@Param("criteria") NdataCriteria criteria);
    Ndata findNdataHourData(@Param("criteria") NdataCriteria criteria);
    Map<String, Object> findNdataDayData(@Param("criteria") NdataCriteria criteria);
    List<Map<String, Object>> queryDmaMicor(Map<String, Object> map);
    List<Ndata> findPageNdataByWaterHourCriteria(@Param("criteria") WaterHourCriteria criteria);
    List<Ndata> queryNdataByWaterHourCriteria(@Param("criteria") WaterHourCriteria criteria);

    Map<String, Object> findNdataSeasonData(Map<String,Object> map);
    Map<String, Object> findNdataYearData(Map<String,Object> map);
    Map<String, Object> findDiffTotalFlow(Map<String,Object> map);
    List<Map<String, Object>> findDaysData(Map<String,Object> map);
    Map<String, Object> queryValue(Map<String,Object> map);
    Map<String, Object> queryValueCompareDay(Map<String,Object> map);
    Map<String, Object> queryValueCompareMonth(Map<String,Object> map);
    Map<String, Object> queryValueCompareWeek(Map<String,Object> map);
    Map<String, Object> queryValueCompareYear(Map<String,Object> map);
    Float queryTotalflow(Map<String,Object> map);


    Float findSsDaysData(Map<String,Object> map);

    /**
     * Primitive return: MyBatis throws instead of returning 0 when the query yields no row or
     * null. The Float methods above return null instead.
     */
    float findDayTotalFlowDiff(int num);

    Ndata findOneYesterdayNdataByNum(Integer num);

    /**
     * Both parameters are named; startIndex is a primitive int, so it can never be null.
     */
    Ndata findOneNdataByNumAndOffset(@Param("num") Integer num, @Param("startIndex") int startIndex);
    Map<String, Object>  find4200MonthTotalflowData(@Param("num")Integer num, @Param("year")String year, @Param("month")String month, @Param("lastmonth")String lastmonth);
}
