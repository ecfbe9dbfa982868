/*
 * Exercises SystemToolsService against the database: adding a company with its area and workshop,
 * reading them back as id-to-name maps, and adding meters, with the written rows read back through
 * JdbcTemplate as space-joined strings. Most tests roll back their own transaction; the rollback
 * test runs outside one, so only the service's transaction can undo its writes.
 */
package com.garlania.waterAffair.service;

import static org.junit.jupiter.api.Assertions.*;

import com.garlania.waterAffair.repository.UserAddressIdMapper;
import com.garlania.waterAffair.repository.UserAreaIdMapper;
import com.garlania.waterAffair.repository.UserNameIdMapper;

import java.sql.Timestamp;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@Transactional
class SystemToolsServiceTest {

	@Autowired
	SystemToolsService service;

	@Autowired
	UserNameIdMapper userNameIdMapper;

	@Autowired
	UserAreaIdMapper userAreaIdMapper;

	@Autowired
	UserAddressIdMapper userAddressIdMapper;

	@Autowired
	JdbcTemplate jdbc;

	/**
	 * Reads one value of a query as a string; the tests join columns with concat_ws, which skips
	 * nulls.
	 */
	String row(String sql) {
		return jdbc.queryForObject(sql, String.class);
	}

	@Test
	void addNewCompany() throws Exception {
		service.addNewCompany(990001, "Co", "v2", 990002, "Area", 990003, "Shop");
		assertEquals("Co v2 Area Shop", row("select concat_ws(' ', user_name, version, area_name, address_name)"
				+ " from user_name_id, user_area_id, user_address_id where user_name_id.id = 990001"
				+ " and user_area_id.id = 990002 and user_address_id.id = 990003"));
	}

	@Test
	void findAllMapsIdsToNames() throws Exception {
		service.addNewCompany(990001, "Co", "v2", 990002, "Area", 990003, "Shop");
		assertEquals("Co", service.findAllUserNameId().get(990001));
		assertEquals("Area", service.findAllUserAreaId().get(990002));
		assertEquals("Shop", service.findAllUserAddressId().get(990003));
	}

	@Test
	void findOneByIdGivesTheRowOrNull() throws Exception {
		service.addNewCompany(990001, "Co", "v2", 990002, "Area", 990003, "Shop");
		assertEquals("Co", userNameIdMapper.findOneById(990001).getUserName());
		assertEquals("Area", userAreaIdMapper.findOneById(990002).getAreaName());
		assertEquals("Shop", userAddressIdMapper.findOneById(990003).getAddressName());
		assertNull(userNameIdMapper.findOneById(990009));
	}

	@Test
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	void addNewCompanyRollsBackAllThree() {
		// Commits a row with the area id addNewCompany is about to use, so its area insert hits a
		// duplicate key.
		jdbc.update("insert into user_area_id values (990002, 'taken')");
		try {
			assertThrows(DuplicateKeyException.class,
					() -> service.addNewCompany(990001, "Co", "v2", 990002, "Area", 990003, "Shop"));
			// No company row remains, so the company insert was undone along with the failing area
			// insert.
			assertNull(userNameIdMapper.findOneById(990001));
		} finally {
			// No test transaction rolls this back, so the committed row is removed by hand.
			jdbc.update("delete from user_area_id where id = 990002");
		}
	}

	@Test
	void addNewMeterWithPressure() throws Exception {
		// The meter's machine_info row exists before addNewMeter, which then fills its columns.
		jdbc.update("insert into machine_info (num) values (990001)");
		service.addNewMeter(990101, 990102, 990103, 990001, "Pump", 120.5, 30.25, Timestamp.valueOf("2023-11-14 22:13:20"), 1);
		assertEquals("1 3 1,2 3 0", row("select group_concat(concat_ws(' ', in_line_type, in_line, in_power_type)"
				+ " order by in_line_type) from wt_user_meter where user_name_id = 990101 and meter_id = 990001"));
		assertEquals("990102 990103", row("select concat_ws(' ', area_id, address_id) from user_meter_authority"
				+ " where user_name_id = 990101 and meter_id = 990001"));
		// The sixth argument lands in longitude and the seventh in latitude.
		assertEquals("Pump Pump 2023-11-14 22:13:20 1 30.25 120.5", row("select concat_ws(' ', short_name, sub_user_name,"
				+ " active_time, meter_type_id, latitude, longitude) from machine_info where num = 990001"));
	}

	@Test
	void addNewMeterDropsASingleCoordinate() throws Exception {
		jdbc.update("insert into machine_info (num) values (990001)");
		service.addNewMeter(990101, 990102, 990103, 990001, "Pump", null, 30.25, new Date(), 0);
		assertEquals("1", row("select count(*) from wt_user_meter where meter_id = 990001"));
		// A null longitude leaves latitude empty as well, and last argument 0 gives a single
		// wt_user_meter row.
		assertEquals("Pump", row("select concat_ws(' ', short_name, latitude, longitude) from machine_info where num = 990001"));
	}

	@Test
	void addNewDianCiMeterTakesTheNextNum() throws Exception {
		jdbc.update("insert into machine_info (num) values (990001)");
		// The next num is read before the call, since the new meter then becomes the maximum.
		String next = row("select max(num) + 1 from machine_info");
		service.addNewDianCiMeter("cc1", "Flow", 2, "DN100", 60, "I7", 120.5, 30.25, Timestamp.valueOf("2023-11-14 22:13:20"));
		assertEquals("Flow Flow 2023-11-14 22:13:20 2 DN100 cc1 I7 60 30.25 120.5", row("select concat_ws(' ', short_name,"
				+ " sub_user_name, active_time, meter_type_id, metertype, ccid, instr_no, sample_time, latitude, longitude)"
				+ " from machine_info where num = " + next));
	}
}
