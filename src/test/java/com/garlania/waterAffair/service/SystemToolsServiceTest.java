package com.garlania.waterAffair.service;

import static org.junit.jupiter.api.Assertions.*;

import com.garlania.waterAffair.repository.UserAddressIdMapper;
import com.garlania.waterAffair.repository.UserAreaIdMapper;
import com.garlania.waterAffair.repository.UserNameIdMapper;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Each test runs in a transaction that is rolled back, but for the rollback test, which cleans up itself.
 */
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

	@Test
	void addNewCompanySavesCompanyAreaAndWorkshop() throws Exception {
		service.addNewCompany(990001, "Company A", "v2", 990002, "Area A", 990003, "Workshop A");
		assertEquals(Map.of("user_name", "Company A", "version", "v2"),
				jdbc.queryForMap("select user_name, version from user_name_id where id = 990001"));
		assertEquals("Area A", jdbc.queryForObject("select area_name from user_area_id where id = 990002", String.class));
		assertEquals("Workshop A", jdbc.queryForObject("select address_name from user_address_id where id = 990003", String.class));
	}

	@Test
	void findAllMapsEveryIdToItsName() throws Exception {
		service.addNewCompany(990001, "Company A", "v2", 990002, "Area A", 990003, "Workshop A");
		service.addNewCompany(990011, "Company B", "v2", 990012, "Area B", 990013, "Workshop B");
		Map<Integer, String> companies = service.findAllUserNameId();
		assertEquals("Company A", companies.get(990001));
		assertEquals("Company B", companies.get(990011));
		assertEquals("Area B", service.findAllUserAreaId().get(990012));
		assertEquals("Workshop A", service.findAllUserAddressId().get(990003));
	}

	@Test
	void findOneByIdGivesTheRowOrNull() throws Exception {
		service.addNewCompany(990001, "Company A", "v2", 990002, "Area A", 990003, "Workshop A");
		assertEquals("Company A", userNameIdMapper.findOneById(990001).getUserName());
		assertEquals("Area A", userAreaIdMapper.findOneById(990002).getAreaName());
		assertEquals("Workshop A", userAddressIdMapper.findOneById(990003).getAddressName());
		assertNull(userNameIdMapper.findOneById(990099));
		assertNull(userAreaIdMapper.findOneById(990099));
		assertNull(userAddressIdMapper.findOneById(990099));
	}

	@Test
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	void addNewCompanyRollsBackAllWhenOneSaveFails() {
		jdbc.update("insert into user_area_id (id, area_name) values (990902, 'taken')");
		try {
			assertThrows(DuplicateKeyException.class,
					() -> service.addNewCompany(990901, "Company R", "v1", 990902, "Area R", 990903, "Workshop R"));
			assertNull(userNameIdMapper.findOneById(990901));
			assertEquals("taken", userAreaIdMapper.findOneById(990902).getAreaName());
			assertNull(userAddressIdMapper.findOneById(990903));
		} finally {
			jdbc.update("delete from user_name_id where id = 990901");
			jdbc.update("delete from user_area_id where id = 990902");
			jdbc.update("delete from user_address_id where id = 990903");
		}
	}

	@Test
	void addNewMeterWithPressureSavesTwoLinksAndUpdatesMachine() throws Exception {
		jdbc.update("insert into machine_info (num, short_name) values (990001, 'old')");
		Date activeTime = new Date(1_700_000_000_000L);
		service.addNewMeter(990101, 990102, 990103, 990001, "Pump 1", 120.5, 30.25, activeTime, 1);

		assertEquals(List.of(List.of(1, 3, 1), List.of(2, 3, 0)), jdbc.query("select in_line_type, in_line, in_power_type"
				+ " from wt_user_meter where user_name_id = 990101 and meter_id = 990001 order by in_line_type",
				(rs, i) -> List.of(rs.getInt(1), rs.getInt(2), rs.getInt(3))));
		assertEquals(1, jdbc.queryForObject("select count(*) from user_meter_authority where user_name_id = 990101"
				+ " and meter_id = 990001 and area_id = 990102 and address_id = 990103", Integer.class));
		Map<String, Object> machine = jdbc.queryForMap("select * from machine_info where num = 990001");
		assertEquals("Pump 1", machine.get("short_name"));
		assertEquals("Pump 1", machine.get("sub_user_name"));
		assertEquals(activeTime.getTime(), ((Date) machine.get("active_time")).getTime());
		assertEquals(1, machine.get("meter_type_id"));
		assertEquals(30.25, machine.get("latitude"));
		assertEquals(120.5, machine.get("longitude"));
	}

	@Test
	void addNewMeterDropsASingleCoordinate() throws Exception {
		jdbc.update("insert into machine_info (num) values (990001)");
		service.addNewMeter(990101, 990102, 990103, 990001, "Pump 1", null, 30.25, new Date(), 0);

		assertEquals(1, jdbc.queryForObject("select count(*) from wt_user_meter where meter_id = 990001", Integer.class));
		Map<String, Object> machine = jdbc.queryForMap("select latitude, longitude from machine_info where num = 990001");
		assertNull(machine.get("latitude"));
		assertNull(machine.get("longitude"));
	}

	@Test
	void addNewDianCiMeterInsertsOnePastTheHighestNum() throws Exception {
		jdbc.update("insert into machine_info (num) values (990001)");
		int max = jdbc.queryForObject("select max(num) from machine_info", Integer.class);
		service.addNewDianCiMeter("ccid-1", "Flow 1", 2, "DN100", 60, "INS-7", 120.5, 30.25, new Date());

		Map<String, Object> machine = jdbc.queryForMap("select * from machine_info where num = ?", max + 1);
		assertEquals("Flow 1", machine.get("short_name"));
		assertEquals("Flow 1", machine.get("sub_user_name"));
		assertEquals(2, machine.get("meter_type_id"));
		assertEquals("DN100", machine.get("metertype"));
		assertEquals("ccid-1", machine.get("ccid"));
		assertEquals("INS-7", machine.get("instr_no"));
		assertEquals(60, machine.get("sample_time"));
		assertEquals(30.25, machine.get("latitude"));
		assertEquals(120.5, machine.get("longitude"));
		assertNotNull(machine.get("active_time"));
	}
}
