/*
 * Read-only MyBatis queries over meter readings in ndata, and in ndata_ss for a few, selected by
 * meter number num and a time window. Entity methods mostly return whole readings, either in time
 * order or newest first, while most Map methods measure usage as max(totalflow) minus
 * min(totalflow), treating totalflow as a running counter. The between clauses make both ends of a
 * window inclusive. Map parameters must hold the keys the placeholders name, and
 * @Param("criteria") objects are read through that prefix.
 */
package com.garlania.waterAffair.repository;

import com.garlania.waterAffair.domain.criteria.NdataCriteria;
import com.garlania.waterAffair.domain.criteria.WaterHourCriteria;
import com.garlania.waterAffair.domain.entity.Ndata;
import com.garlania.waterAffair.domain.entity.NdataSs;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface GprsDataFor4200Mapper {
    // Ndata:
    @Select("select * from ndata where num = #{num} order by time desc limit 1")
    Ndata findOneNdataByNum(Integer num);
    @Select("select * from ndata_ss where num = #{num} order by time desc limit 1")
    NdataSs findOneNdataSsByNum(Integer num);
    @Select("select * from ndata"
            + " where num = #{criteria.num} and time between #{criteria.startTime} and #{criteria.endTime} order by time")
    List<Ndata> findNdataByCriteria(@Param("criteria") NdataCriteria criteria);
    /**
     * row_number numbers each meter's rows in the window from newest down, so keeping r = 1 gives
     * one latest reading per meter; only num, time, flow, totalflow and press are selected.
     */
    @Select("select num, time, flow, totalflow, press from (select *, row_number() over (partition by num order by time desc) r"
            + " from ndata where time between #{criteria.startTime} and #{criteria.endTime}) t where r = 1 order by num")
    List<Ndata> findNdataByCriteriaLastConnecting(@Param("criteria") NdataCriteria criteria);
    @Select("select * from ndata_ss"
            + " where num = #{criteria.num} and time between #{criteria.startTime} and #{criteria.endTime} order by time")
    List<NdataSs> findNdataSsByCriteria(@Param("criteria") NdataCriteria criteria);
    /**
     * Returns the last reading inside the window, giving the counter as it stood at the window's
     * end.
     */
    @Select("select * from ndata"
            + " where num = #{criteria.num} and time between #{criteria.startTime} and #{criteria.endTime} order by time desc limit 1")
    Ndata findNdataHourData(@Param("criteria") NdataCriteria criteria);
    /**
     * Keys are usage, maxflow and minflow: with totalflow running from 120.5 to 135.0 in the
     * window, usage is 14.5, and with no rows every value is null.
     */
    @Select("select max(totalflow) - min(totalflow) `usage`, max(flow) maxflow, min(flow) minflow from ndata"
            + " where num = #{criteria.num} and time between #{criteria.startTime} and #{criteria.endTime}")
    Map<String, Object> findNdataDayData(@Param("criteria") NdataCriteria criteria);
    @Select("select num, min(flow) minflow from ndata"
            + " where time between #{startTime} and #{endTime} group by num order by num")
    List<Map<String, Object>> queryDmaMicor(Map<String, Object> map);
    /**
     * startIndex is a row offset, not a page number: startIndex 20 with pageSize 10 returns the
     * 21st to 30th readings.
     */
    @Select("select * from ndata"
            + " where num = #{criteria.num} and time between #{criteria.startTime} and #{criteria.endTime}"
            + " order by time limit #{criteria.startIndex}, #{criteria.pageSize}")
    List<Ndata> findPageNdataByWaterHourCriteria(@Param("criteria") WaterHourCriteria criteria);
    @Select("select * from ndata"
            + " where num = #{criteria.num} and time between #{criteria.startTime} and #{criteria.endTime} order by time")
    List<Ndata> queryNdataByWaterHourCriteria(@Param("criteria") WaterHourCriteria criteria);

    /**
     * season is compared with quarter(time), so it runs 1 to 4.
     */
    @Select("select max(totalflow) - min(totalflow) `usage` from ndata"
            + " where num = #{num} and year(time) = #{year} and quarter(time) = #{season}")
    Map<String, Object> findNdataSeasonData(Map<String,Object> map);
    @Select("select max(totalflow) - min(totalflow) `usage` from ndata where num = #{num} and year(time) = #{year}")
    Map<String, Object> findNdataYearData(Map<String,Object> map);
    @Select("select min(totalflow) mintotalflow, max(totalflow) maxtotalflow, max(totalflow) - min(totalflow) `usage` from ndata"
            + " where num = #{num} and time between #{startTime} and #{endTime}")
    Map<String, Object> findDiffTotalFlow(Map<String,Object> map);
    @Select("select date(time) day, max(totalflow) - min(totalflow) `usage` from ndata"
            + " where num = #{num} and time between #{startTime} and #{endTime} group by date(time) order by day")
    List<Map<String, Object>> findDaysData(Map<String,Object> map);
    @Select("select max(totalflow) - min(totalflow) value from ndata"
            + " where num = #{num} and time between #{startTime} and #{endTime}")
    Map<String, Object> queryValue(Map<String,Object> map);
    /**
     * Both bounds move back by one day here, and by a month, week or year in the next three
     * methods, so the window keeps its length and covers the earlier span to set beside
     * queryValue.
     */
    @Select("select max(totalflow) - min(totalflow) value from ndata"
            + " where num = #{num} and time between #{startTime} - interval 1 day and #{endTime} - interval 1 day")
    Map<String, Object> queryValueCompareDay(Map<String,Object> map);
    @Select("select max(totalflow) - min(totalflow) value from ndata"
            + " where num = #{num} and time between #{startTime} - interval 1 month and #{endTime} - interval 1 month")
    Map<String, Object> queryValueCompareMonth(Map<String,Object> map);
    @Select("select max(totalflow) - min(totalflow) value from ndata"
            + " where num = #{num} and time between #{startTime} - interval 1 week and #{endTime} - interval 1 week")
    Map<String, Object> queryValueCompareWeek(Map<String,Object> map);
    @Select("select max(totalflow) - min(totalflow) value from ndata"
            + " where num = #{num} and time between #{startTime} - interval 1 year and #{endTime} - interval 1 year")
    Map<String, Object> queryValueCompareYear(Map<String,Object> map);
    /**
     * Newest counter value at or before endTime; null when no reading is that early.
     */
    @Select("select totalflow from ndata where num = #{num} and time <= #{endTime} order by time desc limit 1")
    Float queryTotalflow(Map<String,Object> map);


    @Select("select max(totalflow) - min(totalflow) from ndata_ss"
            + " where num = #{num} and time between #{startTime} and #{endTime}")
    Float findSsDaysData(Map<String,Object> map);

    /**
     * curdate() is the database server's date; the return type is primitive, so a day without rows
     * gives a NULL that MyBatis cannot return, and it raises an exception instead.
     */
    @Select("select max(totalflow) - min(totalflow) from ndata where num = #{num} and date(time) = curdate()")
    float findDayTotalFlowDiff(int num);

    @Select("select * from ndata"
            + " where num = #{num} and date(time) = curdate() - interval 1 day order by time desc limit 1")
    Ndata findOneYesterdayNdataByNum(Integer num);

    /**
     * startIndex counts back from the newest row: 0 gives the latest reading, 1 the one before.
     */
    @Select("select * from ndata where num = #{num} order by time desc limit #{startIndex}, 1")
    Ndata findOneNdataByNumAndOffset(@Param("num") Integer num, @Param("startIndex") int startIndex);
    /**
     * left(time, 7) takes the year-month prefix of the datetime text, so month and lastmonth must
     * use that form; yearusage, monthusage and lastmonthusage each come back null when their
     * period has no rows.
     */
    @Select("select (select max(totalflow) - min(totalflow) from ndata where num = #{num} and year(time) = #{year}) yearusage,"
            + " (select max(totalflow) - min(totalflow) from ndata where num = #{num} and left(time, 7) = #{month}) monthusage,"
            + " (select max(totalflow) - min(totalflow) from ndata where num = #{num} and left(time, 7) = #{lastmonth}) lastmonthusage")
    Map<String, Object>  find4200MonthTotalflowData(@Param("num")Integer num, @Param("year")String year, @Param("month")String month, @Param("lastmonth")String lastmonth);
}
