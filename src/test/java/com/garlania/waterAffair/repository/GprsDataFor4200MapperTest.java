/*
 * Checks the reading queries of GprsDataFor4200Mapper against fixed ndata and ndata_ss rows for
 * meters 990001 and 990002, inserted before each test at times relative to today's midnight.
 * Helpers turn hour offsets from that midnight into criteria objects or parameter maps, and totals
 * keeps only these meters' totals. Each test runs in a rolled-back transaction, so the rows never
 * persist.
 */
package com.garlania.waterAffair.repository;

import static org.junit.jupiter.api.Assertions.*;

import com.garlania.waterAffair.domain.criteria.NdataCriteria;
import com.garlania.waterAffair.domain.criteria.WaterHourCriteria;
import com.garlania.waterAffair.domain.entity.Ndata;

import java.time.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.binding.BindingException;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@Transactional
class GprsDataFor4200MapperTest {

	@Autowired
	GprsDataFor4200Mapper mapper;

	@Autowired
	JdbcTemplate jdbc;

	@BeforeEach
	void readings() {
		// Times count from today's midnight, as at() does. For 990001, yesterday runs from 100 to
		// 110 and today from 112 to 120; the week, month and year pairs differ by 1, 2 and 3.
		jdbc.update("insert into ndata (num, time, flow, totalflow) values"
				+ " (990001, curdate() - interval 16 hour, 1, 100), (990001, curdate() - interval 4 hour, 3, 110),"
				+ " (990001, curdate() + interval 1 hour, 0.5, 112), (990001, curdate() + interval 2 hour, 2, 120),"
				+ " (990001, curdate() - interval 1 week, 0, 90),"
				+ " (990001, curdate() - interval 1 week + interval 1 hour, 0, 91),"
				+ " (990001, curdate() - interval 1 month, 0, 80),"
				+ " (990001, curdate() - interval 1 month + interval 1 hour, 0, 82),"
				+ " (990001, curdate() - interval 1 year, 0, 70),"
				+ " (990001, curdate() - interval 1 year + interval 1 hour, 0, 73),"
				+ " (990002, curdate() + interval 3 hour, 4, 40), (990002, '2020-02-10', 0, 10),"
				+ " (990002, '2020-03-01', 0, 15), (990002, '2020-03-20', 0, 18), (990002, '2020-05-10', 0, 30)");
		jdbc.update("insert into ndata_ss (num, time, totalflow) values (990001, curdate() + interval 1 hour, 112),"
				+ " (990001, curdate() + interval 2 hour, 121)");
	}

	/**
	 * Midnight today plus the given hours, as a Timestamp: at(-24) is yesterday's midnight, at(1)
	 * is one o'clock today.
	 */
	static Date at(int hours) {
		return java.sql.Timestamp.valueOf(LocalDate.now().atStartOfDay().plusHours(hours));
	}

	static <C extends NdataCriteria> C criteria(C criteria, int from, int to) {
		criteria.setNum(990001);
		criteria.setStartTime(at(from));
		criteria.setEndTime(at(to));
		return criteria;
	}

	static Map<String, Object> range(int from, int to) {
		return Map.of("num", 990001, "startTime", at(from), "endTime", at(to));
	}

	/**
	 * Dividing by ten keeps nums 990000 to 990009, dropping readings of other meters already in
	 * the tables.
	 */
	static List<Float> totals(List<? extends Ndata> rows) {
		return rows.stream().filter(n -> n.getNum() / 10 == 99000).map(Ndata::getTotalflow).toList();
	}

	@Test
	void latestReadings() {
		assertEquals(120f, mapper.findOneNdataByNum(990001).getTotalflow());
		assertEquals(121f, mapper.findOneNdataSsByNum(990001).getTotalflow());
		assertEquals(110f, mapper.findOneYesterdayNdataByNum(990001).getTotalflow());
		// Offset 1 skips the newest row, 120, and gives the next one, 112.
		assertEquals(112f, mapper.findOneNdataByNumAndOffset(990001, 1).getTotalflow());
	}

	@Test
	void readingsOverARange() {
		// The end of the range counts: the reading at exactly 01:00, total 112, is included.
		assertEquals(List.of(100f, 110f, 112f), totals(mapper.findNdataByCriteria(criteria(new NdataCriteria(), -24, 1))));
		assertEquals(List.of(112f), totals(mapper.findNdataSsByCriteria(criteria(new NdataCriteria(), -24, 1))));
		WaterHourCriteria page = criteria(new WaterHourCriteria(), -24, 1);
		assertEquals(List.of(100f, 110f, 112f), totals(mapper.queryNdataByWaterHourCriteria(page)));
		page.setStartIndex(1);
		page.setPageSize(1);
		assertEquals(List.of(110f), totals(mapper.findPageNdataByWaterHourCriteria(page)));
		// Gives the newest reading of each meter in the range, 990002 included although num is
		// 990001.
		assertEquals(List.of(120f, 40f), totals(mapper.findNdataByCriteriaLastConnecting(criteria(new NdataCriteria(), -24, 24))));
	}

	@Test
	void hourAndDayFigures() {
		assertEquals(110f, mapper.findNdataHourData(criteria(new NdataCriteria(), -24, 0)).getTotalflow());
		// Usage is 110 minus 100; the flows in the range are 1 and 3.
		assertEquals(Map.of("usage", 10.0, "maxflow", 3f, "minflow", 1f), mapper.findNdataDayData(criteria(new NdataCriteria(), -24, 0)));
		// One entry per day: yesterday 110 minus 100, today 120 minus 112.
		assertEquals(List.of(Map.of("day", java.sql.Date.valueOf(LocalDate.now().minusDays(1)), "usage", 10.0),
				Map.of("day", java.sql.Date.valueOf(LocalDate.now()), "usage", 8.0)), mapper.findDaysData(range(-24, 24)));
		assertEquals(9f, mapper.findSsDaysData(range(-24, 24)));
	}

	@Test
	void usageOverPeriods() {
		assertEquals(Map.of("mintotalflow", 100f, "maxtotalflow", 120f, "usage", 20.0), mapper.findDiffTotalFlow(range(-24, 24)));
		assertEquals(112f, mapper.queryTotalflow(range(0, 1)));
		assertEquals(8f, mapper.findDayTotalFlowDiff(990001));
		// Of the 2020 rows only February and March fall in season 1, giving 18 minus 10; the whole
		// year gives 30 minus 10.
		assertEquals(Map.of("usage", 8.0), mapper.findNdataSeasonData(Map.of("num", 990002, "year", "2020", "season", 1)));
		assertEquals(Map.of("usage", 20.0), mapper.findNdataYearData(Map.of("num", 990002, "year", "2020")));
		// March gives 18 minus 15; February has a single reading, so its usage is 0.
		assertEquals(Map.of("yearusage", 20.0, "monthusage", 3.0, "lastmonthusage", 0.0),
				mapper.find4200MonthTotalflowData(990002, "2020", "2020-03", "2020-02"));
	}

	@Test
	void valuesComparedWithEarlierPeriods() {
		Map<String, Object> today = range(0, 24);
		assertEquals(Map.of("value", 8.0), mapper.queryValue(today));
		assertEquals(Map.of("value", 10.0), mapper.queryValueCompareDay(today));
		// Each comparison repeats today's window one day, week, month or year back: 110-100,
		// 91-90, 82-80, 73-70.
		assertEquals(Map.of("value", 1.0), mapper.queryValueCompareWeek(today));
		assertEquals(Map.of("value", 2.0), mapper.queryValueCompareMonth(today));
		assertEquals(Map.of("value", 3.0), mapper.queryValueCompareYear(today));
	}

	@Test
	void nightMinimumFlowOfEachMeter() {
		// 0.5 is the lowest flow of 990001 in the window; 990002 has a single reading there.
		assertEquals(List.of(Map.of("num", 990001, "minflow", 0.5f), Map.of("num", 990002, "minflow", 4f)),
				mapper.queryDmaMicor(range(-24, 24)).stream().filter(r -> (Integer) r.get("num") / 10 == 99000).toList());
	}

	@Test
	void dayTotalFlowDiffThrowsForAMeterWithNoRowToday() {
		// Meter 990009 has no rows today, and the call throws instead of returning a number.
		assertThrows(BindingException.class, () -> mapper.findDayTotalFlowDiff(990009));
	}
}
