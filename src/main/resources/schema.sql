create table if not exists user_name_id (id int primary key, user_name varchar(255), version varchar(255));
create table if not exists user_area_id (id int primary key, area_name varchar(255));
create table if not exists user_address_id (id int primary key, address_name varchar(255));
create table if not exists wt_user_meter (user_name_id int, meter_id int, in_line int, in_power int, in_line_type int, in_power_type int);
create table if not exists user_meter_authority (user_name_id int, meter_id int, area_id int, address_id int);
create table if not exists machine_info (num int primary key, short_name varchar(255), sub_user_name varchar(255), active_time datetime,
	meter_type_id int, metertype varchar(255), ccid varchar(255), instr_no varchar(255), sample_time int, latitude double, longitude double);
create table if not exists ndata (num int, time datetime, flow float, totalflow float, press float);
create table if not exists ndata_ss (num int, time datetime, flow float, totalflow float, press float);
