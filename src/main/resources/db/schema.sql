-- Tables and columns the terminal's SQL uses (dao/*, and service/UnknownStopService through
-- StopService). Names are lower case; MariaDB runs with lower_case_table_names=1 so the
-- statements' TBL_X and tbl_x both resolve. .ci/db-setup.sh loads this file, then seed.sql.

-- plant, workstations, shifts, calendars ---------------------------------------------------

CREATE TABLE IF NOT EXISTS tbl_plants (
  plant_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  integration_url VARCHAR(255),
  useSamePalletLogBarcodeForSameEmployeeAndBarcode TINYINT(1) DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tbl_workstations (
  workstation_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  workstation_no VARCHAR(50),
  workstation_name VARCHAR(100),
  plant_id INT,
  panel_id INT,
  workcenter_id INT,
  useSamePalletLogBarcodeForSameEmployeeAndBarcode TINYINT(1) DEFAULT 0,
  enable_machine_lock TINYINT(1) DEFAULT 0,
  workstation_state VARCHAR(50) DEFAULT 'WAITING_FOR_JOB',
  output_warehouse_id INT,
  mqtt_active TINYINT(1) DEFAULT 0,
  mqtt_sub_topic_name VARCHAR(200),
  modbus_active TINYINT(1) DEFAULT 0,
  modbus_host VARCHAR(100),
  modbus_port VARCHAR(10),
  modbus_polling_interval INT,
  opc_active TINYINT(1) DEFAULT 0,
  opc_host VARCHAR(100),
  opc_port VARCHAR(10),
  opc_security_mode VARCHAR(50),
  opc_security_policy VARCHAR(50),
  s7_active TINYINT(1) DEFAULT 0,
  s7l_active TINYINT(1) DEFAULT 0,
  s7_host VARCHAR(100),
  s7_port VARCHAR(10),
  s7_rack INT,
  s7_slot INT,
  s7_cntrl_type VARCHAR(20),
  s7_polling_interval BIGINT,
  iot_active TINYINT(1) DEFAULT 0,
  iot_com_src VARCHAR(20)
);

CREATE TABLE IF NOT EXISTS tbl_panels (
  panel_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  plant_id INT,
  ip_address VARCHAR(50)
);

CREATE TABLE IF NOT EXISTS tbl_opc_key_settings (
  opc_key_setting_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  plant_id INT,
  workstation_id INT,
  panel_id INT,
  equipment_id INT,
  variable_id INT,
  plc_key VARCHAR(100),
  plc_model VARCHAR(50),
  plc_parameter_key VARCHAR(100),
  msf_key VARCHAR(50),
  msf_parameter_key VARCHAR(100),
  data_type VARCHAR(30),
  description VARCHAR(255),
  opc_name_space_index INT,
  opc_node_id VARCHAR(255),
  identifier_type VARCHAR(20),
  modbus_register_start INT,
  modbus_register_end INT,
  data_length INT,
  data_length_unit VARCHAR(20),
  start_index INT,
  end_index INT,
  bit_position INT,
  byte_swapping TINYINT(1),
  byte_order VARCHAR(20),
  mqtt_data_topic_name VARCHAR(255),
  expression VARCHAR(500),
  reference_code VARCHAR(100),
  tag_address VARCHAR(100),
  queue_number INT,
  cyclic_interval BIGINT,
  is_read TINYINT(1),
  is_write TINYINT(1),
  is_for_opc TINYINT(1),
  is_for_modbus TINYINT(1),
  is_for_mqtt TINYINT(1),
  for_s7 TINYINT(1),
  for_s7_light TINYINT(1),
  for_mc TINYINT(1),
  for_equipment TINYINT(1),
  active TINYINT(1),
  create_date DATETIME(3),
  update_date DATETIME(3)
);

CREATE TABLE IF NOT EXISTS tbl_workstation_settings (
  workstation_setting_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  plant_id INT,
  panel_id INT,
  workstation_id INT,
  create_date DATETIME(3),
  update_date DATETIME(3),
  update_by INT,
  filter_in_progress TINYINT(1),
  filter_this_workstation TINYINT(1),
  filter_this_panel TINYINT(1),
  filter_all_job TINYINT(1),
  filter_my_jobs TINYINT(1),
  print_same_barcodes_all_in_one TINYINT(1),
  print_label TINYINT(1),
  use_same_barcode TINYINT(1),
  stop_cause_workstation_selected TINYINT(1),
  stop_cause_workcenter_selected TINYINT(1),
  scrap_cause_workstation_selected TINYINT(1),
  scrap_cause_workcenter_selected TINYINT(1),
  rework_cause_workstation_selected TINYINT(1),
  rework_cause_workcenter_selected TINYINT(1),
  use_multiple_barcodes_for_component TINYINT(1),
  scrap_rework_calculation_wizard TINYINT(1),
  default_orientation INT,
  auto_print_copy_count INT
);

CREATE TABLE IF NOT EXISTS tbl_workstation_components (
  workstation_component_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  quantity DOUBLE,
  height DOUBLE,
  total_used_quantity DOUBLE,
  used_height DOUBLE,
  used_width DOUBLE,
  used_status VARCHAR(30),
  pushed_to_pallet_log DOUBLE
);

CREATE TABLE IF NOT EXISTS tbl_shifts (
  shift_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  shift_name VARCHAR(100),
  shift_no VARCHAR(20),
  start_time TIME,
  end_time TIME,
  shift_type VARCHAR(30),
  workcenter_id INT,
  active TINYINT(1),
  plant_id INT,
  schedule_simulation_id INT
);

CREATE TABLE IF NOT EXISTS tbl_factory_calendars (
  factory_calender_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  plant_id INT,
  default_calendar TINYINT(1),
  active TINYINT(1)
);

CREATE TABLE IF NOT EXISTS tbl_factory_calendar_details (
  factory_calendar_detail_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  factory_calender_id INT,
  workday INT,
  workday_name VARCHAR(20),
  start_time DATETIME(3),
  end_time DATETIME(3),
  active TINYINT(1)
);

CREATE TABLE IF NOT EXISTS tbl_workstation_capacities (
  workstation_capacity_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  workstation_id INT,
  factory_calendar_id INT,
  active TINYINT(1),
  schedule_simulation_id INT
);

-- employees -------------------------------------------------------------------------------

CREATE TABLE IF NOT EXISTS tbl_employee_titles (
  employee_title_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  panel_master TINYINT(1),
  scrap_master TINYINT(1)
);

CREATE TABLE IF NOT EXISTS tbl_employees (
  employee_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  employee_no VARCHAR(50),
  identity VARCHAR(50),
  first_name VARCHAR(100),
  last_name VARCHAR(100),
  rfid VARCHAR(50),
  badge_number VARCHAR(50),
  password VARCHAR(100),
  status VARCHAR(30),
  employee_generic_group_type VARCHAR(30),
  employee_title_id INT
);

CREATE TABLE IF NOT EXISTS tbl_employee_generic_groups (
  employee_generic_group_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  group_sub_type VARCHAR(30),
  reference_id INT,
  active TINYINT(1)
);

CREATE TABLE IF NOT EXISTS tbl_employee_generic_group_members (
  employee_generic_group_member_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  employee_generic_group_id INT,
  employee_id INT,
  active TINYINT(1)
);

CREATE TABLE IF NOT EXISTS tbl_workstation_operators (
  workstation_operator_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  workstation_id INT,
  employee_id INT,
  shift_id INT,
  actual_start_time DATETIME(3),
  actual_finish_time DATETIME(3),
  active_working TINYINT(1),
  login_with_rfid TINYINT(1),
  job_order_operation_id INT,
  job_start_date DATETIME(3),
  shift_start_time DATETIME(3),
  hsc_channel VARCHAR(20),
  login_type VARCHAR(30)
);

CREATE TABLE IF NOT EXISTS tbl_maintenance_employees (
  maintenance_employee_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  employee_id INT,
  workstation_id INT,
  active_working TINYINT(1),
  start_time DATETIME(3)
);

-- production orders, job orders, operations, stocks ----------------------------------------

CREATE TABLE IF NOT EXISTS tbl_prod_orders (
  prod_order_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  reference_id VARCHAR(100)
);

CREATE TABLE IF NOT EXISTS tbl_job_orders (
  job_order_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  prod_order_id INT,
  orderNo INT,
  job_order_status VARCHAR(30),
  production_type VARCHAR(30),
  start_date DATETIME(3),
  finish_date DATETIME(3)
);

CREATE TABLE IF NOT EXISTS tbl_job_order_operations (
  job_order_operation_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  job_order_id INT,
  workstation_id INT,
  panel_id INT,
  reference_id VARCHAR(100),
  description VARCHAR(255),
  operation_status VARCHAR(30),
  quantity DOUBLE,
  planned_cycle_quantity DOUBLE,
  current_quantity INT,
  single_total_duration BIGINT,
  single_duration BIGINT,
  single_setup_duration BIGINT,
  actual_total_duration BIGINT,
  actual_start_time DATETIME(3),
  actual_finish_time DATETIME(3),
  actual_setup_start_time DATETIME(3),
  panel_active TINYINT(1),
  equipment_capacity INT
);

CREATE TABLE IF NOT EXISTS tbl_stocks (
  stock_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  stock_type_id INT,
  stock_no VARCHAR(50),
  stock_name VARCHAR(255),
  stock_status VARCHAR(30),
  material_type VARCHAR(30),
  thickness DOUBLE,
  plant_id INT,
  scrap_must TINYINT(1)
);

CREATE TABLE IF NOT EXISTS tbl_job_order_stocks (
  job_order_stock_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  job_order_operation_id INT,
  stock_id INT,
  direction INT,
  is_active TINYINT(1),
  needed_quantity DOUBLE,
  quantity DOUBLE,
  normal_produced_quantity DOUBLE,
  total_defect_quantity DOUBLE,
  total_rework_quantity DOUBLE,
  plc_last_counter_value DOUBLE,
  cycle_produced_rate DOUBLE
);

CREATE TABLE IF NOT EXISTS tbl_stock_unit_measures (
  stock_unit_measure_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  stock_id INT,
  alternative_unit VARCHAR(30),
  numerator DOUBLE,
  denominator DOUBLE
);

CREATE TABLE IF NOT EXISTS tbl_job_order_hourly_plan (
  job_order_hourly_plan_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  job_order_operation_id INT,
  job_order_id INT,
  workstation_id INT,
  shift_id INT,
  shift_start_date DATETIME(3),
  shift_end_date DATETIME(3),
  range_start DATETIME(3),
  range_end DATETIME(3),
  planned_quantity DOUBLE,
  good_quantity DOUBLE,
  scrap_quantity DOUBLE,
  rework_quantity DOUBLE,
  planned_stop_duration BIGINT,
  actual_planned_stop_duration BIGINT,
  actual_unplanned_stop_duration BIGINT,
  create_date DATETIME(3),
  update_date DATETIME(3)
);

CREATE TABLE IF NOT EXISTS tbl_production_order_quantities (
  production_order_quantity_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  production_order_id INT,
  job_order_operation_id INT,
  login_employee_id INT,
  emp_planned_duration BIGINT,
  job_setup_duration BIGINT,
  employee_rework INT,
  employee_scrap INT,
  employee_working_duration BIGINT,
  onschedule_employee DOUBLE,
  onschedule_job_order DOUBLE,
  cycle_quantity INT,
  job_working_duration BIGINT,
  employee_produced_quantity INT,
  employee_total_good_during_login DOUBLE,
  create_date DATETIME(3),
  employee_planned_stop_duration BIGINT,
  employee_stop_duration BIGINT,
  employee_setup_cycle_quantity INT,
  setup_cycle_quantity INT,
  job_stop_duration BIGINT,
  job_planned_stop_duration BIGINT,
  shift_stop_duration BIGINT,
  job_stop_id INT,
  job_stop_cause_id INT,
  emp_stop_cause_id INT,
  shift_id INT,
  shift_start_time DATETIME(3),
  production_state VARCHAR(30),
  production_previous_state VARCHAR(30),
  energy_consumption DOUBLE,
  hsc1 INT,
  hsc2 INT,
  hsc3 INT,
  hsc4 INT,
  job_from_plc TINYINT(1),
  maintenance_stop_duration BIGINT,
  indirect_stop_duration BIGINT
);

CREATE TABLE IF NOT EXISTS tbl_dw_job_order_oee_reports (
  job_order_oee_report_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  job_order_operation_id INT,
  workstation_id INT,
  min_actual_cycle_time BIGINT,
  create_date DATE
);

CREATE TABLE IF NOT EXISTS tbl_rework_reprocessed (
  rework_reprocessed_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  rework_id INT,
  stock_id INT,
  rework_reason_id INT,
  quantity DOUBLE,
  job_order_operation_id INT,
  note VARCHAR(1000),
  active TINYINT(1),
  create_date DATETIME(3),
  employee_id INT,
  operation_id INT
);

-- pallets ---------------------------------------------------------------------------------

CREATE TABLE IF NOT EXISTS tbl_pallets (
  pallet_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  job_order_operation_id INT,
  stock_id INT,
  pallet_status VARCHAR(30),
  pallet_type VARCHAR(30),
  pallet_position VARCHAR(30),
  good_quantity DOUBLE,
  quantity DOUBLE,
  erp_pallet_push_successful TINYINT(1),
  active TINYINT(1)
);

CREATE TABLE IF NOT EXISTS tbl_pallet_logs (
  pallet_log_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  pallet_id INT,
  quantity DOUBLE,
  barcode_To VARCHAR(100),
  basket_code VARCHAR(100),
  active TINYINT(1)
);

CREATE TABLE IF NOT EXISTS tbl_pallet_log_components (
  pallet_log_component_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  pallet_log_id INT,
  stock_reservation_id INT,
  active TINYINT(1)
);

CREATE TABLE IF NOT EXISTS tbl_stock_transfer_notification_details (
  stock_transfer_notification_detail_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  stock_reservation_id INT
);

-- warehouses ------------------------------------------------------------------------------

CREATE TABLE IF NOT EXISTS tbl_warehouses (
  warehouse_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  warehouse_name VARCHAR(100),
  plant_id INT,
  warehouse_status VARCHAR(30)
);

CREATE TABLE IF NOT EXISTS tbl_warehouse_stocks (
  warehouse_stock_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  warehouse_id INT,
  stock_id INT,
  batch VARCHAR(100),
  quantity DOUBLE,
  is_defected TINYINT(1)
);

-- media, PAT settings, energy ---------------------------------------------------------------

CREATE TABLE IF NOT EXISTS tbl_medias (
  media_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  reference_id INT,
  table_type VARCHAR(50),
  path VARCHAR(500),
  file_name VARCHAR(255),
  extension VARCHAR(20),
  is_active TINYINT(1)
);

CREATE TABLE IF NOT EXISTS tbl_pat_data (
  pat_data_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  dcd_id INT,
  used_stock_id INT,
  produced_stock_id INT,
  equipment_id INT,
  offline DOUBLE,
  min_standby DOUBLE,
  max_standby DOUBLE,
  min_run DOUBLE,
  max_run DOUBLE,
  cycle_duration DOUBLE,
  overload DOUBLE,
  overhigh DOUBLE,
  tolerance DOUBLE,
  sensor_type INT,
  calibration_value DOUBLE,
  time_out INT,
  wave_count INT,
  waiting_time INT,
  workstation_id INT,
  cycle_coefficient_enabled TINYINT(1),
  multiply_enabled TINYINT(1),
  multiply_factor INT,
  division_enabled TINYINT(1),
  division_factor INT,
  piece TINYINT(1),
  round_down TINYINT(1),
  status VARCHAR(30)
);

CREATE TABLE IF NOT EXISTS tbl_pat_data_detail (
  pat_data_detail_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  pat_data_id INT,
  parameter_name VARCHAR(100),
  criteria VARCHAR(30),
  value1 DOUBLE,
  value2 DOUBLE,
  status VARCHAR(30)
);

CREATE TABLE IF NOT EXISTS tbl_tariff_types (
  tariff_type_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  tariff_type_name VARCHAR(30),
  currency VARCHAR(10),
  is_active TINYINT(1)
);

CREATE TABLE IF NOT EXISTS tbl_tariff_type_details (
  tariff_type_detail_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  tariff_type_id INT,
  plant_id INT,
  weekday VARCHAR(20),
  start_time TIME,
  end_time TIME,
  unit_cost DOUBLE,
  currency VARCHAR(10),
  consumption_unit VARCHAR(20),
  active TINYINT(1)
);

CREATE TABLE IF NOT EXISTS tbl_power_consumption_cost (
  power_consumption_cost_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  workstation_id INT,
  job_order_id INT,
  create_date DATETIME(3),
  unit_price DOUBLE,
  inductive_reactive_energy_import DOUBLE,
  active_power DOUBLE,
  energy_cost DOUBLE,
  machine_state VARCHAR(30),
  equipment_id INT,
  active_energy_import DOUBLE,
  reactive_power DOUBLE,
  power_factor DOUBLE,
  voltage_1 DOUBLE,
  voltage_2 DOUBLE,
  voltage_3 DOUBLE,
  current_1 DOUBLE,
  current_2 DOUBLE,
  current_3 DOUBLE,
  last_reset_date DATETIME(3),
  shift_id INT,
  shift_start_date DATETIME(3),
  energy_cost_unit VARCHAR(20),
  energy_consumption_unit VARCHAR(20),
  good_quantity DOUBLE,
  scrap_quantity DOUBLE,
  rework_quantity DOUBLE,
  apparent_power DOUBLE,
  inductive_power INT,
  capacitive_power INT,
  apparent_energy BIGINT,
  capacitive_reactive_energy_import DOUBLE,
  active_energy_export DOUBLE,
  inductive_reactive_energy_export DOUBLE,
  capacitive_reactive_energy_export DOUBLE,
  active_energy_import_in_range DOUBLE,
  inductive_reactive_energy_import_in_range DOUBLE,
  active_power_in_range DOUBLE,
  reactive_power_in_range DOUBLE,
  good_quantity_in_range DOUBLE,
  scrap_quantity_in_range DOUBLE,
  rework_quantity_in_range DOUBLE,
  cost_in_range DOUBLE,
  apparent_power_in_range DOUBLE,
  range_start DATETIME(3),
  range_end DATETIME(3),
  active_energy_unit VARCHAR(20),
  reactive_energy_unit VARCHAR(20),
  current_unit VARCHAR(20),
  voltage_unit VARCHAR(20),
  reactive_power_unit VARCHAR(20),
  active_power_unit VARCHAR(20),
  apparent_power_unit VARCHAR(20)
);

-- equipment and maintenance -------------------------------------------------------------------

CREATE TABLE IF NOT EXISTS tbl_equipments (
  equipment_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  equipment_category_id INT,
  equipment_no VARCHAR(50),
  equipment_name VARCHAR(100),
  equipment_status VARCHAR(30)
);

CREATE TABLE IF NOT EXISTS tbl_equipment_operations (
  equipment_operation_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  operation_code VARCHAR(50),
  operation_description VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS tbl_maintenances (
  maintenance_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  problem_defination VARCHAR(1000),
  equipment_id INT,
  notification_id INT,
  main_workstation_id INT,
  responsible_employee_id INT,
  maintenance_status VARCHAR(30),
  maintenance_order_type VARCHAR(30),
  pm_activity_type VARCHAR(30),
  actual_start_date DATETIME(3),
  actual_finish_date DATETIME(3),
  active TINYINT(1)
);

CREATE TABLE IF NOT EXISTS tbl_maintenance_operations (
  maintenance_operation_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  maintenance_order_id INT,
  operation_id INT,
  operation_status VARCHAR(30),
  actual_start_date DATETIME(3),
  actual_finished_date DATETIME(3),
  active TINYINT(1)
);

-- stops ------------------------------------------------------------------------------------

CREATE TABLE IF NOT EXISTS tbl_stop_cause_types (
  stop_cause_type_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  stop_cause_type_name VARCHAR(100),
  stop_cause_type_code VARCHAR(30),
  related_departmant VARCHAR(30),
  plant_id INT,
  active TINYINT(1),
  create_date DATETIME(3)
);

-- STOP_CAUSE_ID is signed: StopService seeds the unknown cause under id -1.
CREATE TABLE IF NOT EXISTS tbl_stop_causes (
  stop_cause_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  unique_code VARCHAR(30),
  plant_id INT,
  stop_cause_no VARCHAR(50),
  stop_cause_name VARCHAR(255),
  description VARCHAR(255),
  stop_cause_status VARCHAR(30),
  stop_cause_type_id INT,
  planned TINYINT(1),
  active TINYINT(1),
  create_date DATETIME(3),
  cost_rate DOUBLE,
  affect_job_order_performance TINYINT(1),
  affect_employee_performance TINYINT(1),
  job_stop TINYINT(1),
  duration BIGINT,
  start_time TIME,
  auto_active TINYINT(1),
  skip_modification TINYINT(1),
  downtime_threshold BIGINT,
  interrupt_open_stop_cause TINYINT(1),
  uninterrupted_stop_cause TINYINT(1),
  stop_master TINYINT(1) DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tbl_workcenter_stop_causes (
  workcenter_stop_cause_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  workcenter_id INT,
  stop_cause_id INT,
  active TINYINT(1)
);

CREATE TABLE IF NOT EXISTS tbl_stops (
  stop_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  start_time DATETIME(3),
  finish_time DATETIME(3),
  stop_duration BIGINT,
  employee_id INT,
  job_order_id INT,
  job_order_operation_id INT,
  shift_id INT,
  stop_cause_id INT,
  workstation_id INT,
  current_quantity INT,
  related_department VARCHAR(30),
  affect_job_order_performance TINYINT(1),
  affect_employee_performance TINYINT(1),
  job_stop TINYINT(1),
  planned TINYINT(1),
  from_plc TINYINT(1),
  cost_rate DOUBLE,
  currency VARCHAR(10),
  actual_cost DOUBLE,
  machine_status VARCHAR(30),
  operator_notes VARCHAR(1000),
  reference_stop_id INT,
  automatic_stop TINYINT(1),
  auto_active TINYINT(1),
  update_date DATETIME(3)
);

CREATE TABLE IF NOT EXISTS tbl_dw_stop_summary (
  stop_summary_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  total_time BIGINT,
  update_date DATETIME(3)
);

-- scrap and rework --------------------------------------------------------------------------

CREATE TABLE IF NOT EXISTS tbl_scrap_type (
  scrap_type_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  unique_code VARCHAR(30),
  plant_id INT,
  scrap_code VARCHAR(100),
  scrap_description VARCHAR(255),
  type_scrap TINYINT(1),
  type_rework TINYINT(1),
  active TINYINT(1),
  create_date DATETIME(3)
);

CREATE TABLE IF NOT EXISTS tbl_scrap_causes (
  scrap_cause_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  unique_code VARCHAR(30),
  plant_id INT,
  scrap_type INT,
  scrap_cause_name VARCHAR(255),
  scrap_code VARCHAR(100),
  scrap_description VARCHAR(255),
  scrap TINYINT(1),
  rework TINYINT(1),
  active TINYINT(1),
  create_date DATETIME(3)
);
