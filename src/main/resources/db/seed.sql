-- Seed rows the terminal needs to open; the REST stand-in uses the same ids.
--   plant 1                      workstation 1 'WS-01' on panel 1 (tbl_panels, plant 1), work center 1
--   shift 1 'Shift 1'            00:00:00-23:59:59, NORMAL
--   employee 1                   RFID 0004659875, badge B001, employee no E001, password 1234,
--                                title 2 (panel and scrap master), PRODUCTION, member of
--                                employee group 1 (WORKSTATION 1)
--   employee title 1             maintenance title (MaintenanceEmployeeDao lists EMPLOYEE_TITLE_ID=1)
--   production order 1 'PO-001'  job order 1 (PROCESSING), operation 1 'OP-001' (READY) on
--                                workstation 1 / panel 1
--   stock 1 'P-001' product      job order stock 1: operation 1 produces stock 1 (DIRECTION 1)
--   stock 2 'M-001' material     job order stock 2: operation 1 consumes stock 2 (DIRECTION -1)
--   stop cause types 1 Machine (MAINTENANCE), 2 Production (PRODUCTION)
--   stop causes 1 Breakdown (type 1), 2 Material waiting (type 2), 3 Break (type 2, planned)
--   scrap types 1 Material defect (scrap), 2 Surface finish (rework)
--   scrap causes 1 Scratch (scrap, type 1), 2 Re-polish (rework, type 2)
--   warehouse 1 'Main Warehouse' holding 500 of stock 2, batch B-001
--   medias 1-4                   documents (images of this project) of stock 1, production order 1,
--                                operation 1 and maintenance order 1

INSERT INTO tbl_plants (plant_id, integration_url, useSamePalletLogBarcodeForSameEmployeeAndBarcode)
VALUES (1, NULL, 0);

-- workstation 1 reaches each device stand-in in the device mode that uses it (setting `device`):
-- MQTT on Mosquitto, Modbus 5020, OPC UA 4840, S7 10102 (stubs/net-devices.sh)
INSERT INTO tbl_workstations (workstation_id, workstation_no, workstation_name, plant_id, panel_id,
  workcenter_id, useSamePalletLogBarcodeForSameEmployeeAndBarcode, output_warehouse_id,
  mqtt_active, mqtt_sub_topic_name, modbus_active, modbus_host, modbus_port, modbus_polling_interval,
  opc_active, opc_host, opc_port, opc_security_mode, opc_security_policy,
  s7_active, s7l_active, s7_host, s7_port, s7_rack, s7_slot, s7_cntrl_type, s7_polling_interval)
VALUES (1, 'WS01', 'WS-01', 1, 1, 1, 0, 1,
  1, 'plant1/ws1/#', 1, '127.0.0.1', '5020', 1000,
  1, '127.0.0.1', '4840', 'None', 'None',
  1, 0, '127.0.0.1', '10102', 0, 1, 'S7_1200', 1000);

INSERT INTO tbl_panels (panel_id, plant_id, ip_address) VALUES (1, 1, NULL);

INSERT INTO tbl_shifts (shift_id, shift_name, shift_no, start_time, end_time, shift_type, workcenter_id,
  active, plant_id, schedule_simulation_id)
VALUES (1, 'Shift 1', '1', '00:00:00', '23:59:59', 'NORMAL', 1, 1, 1, NULL);

INSERT INTO tbl_employee_titles (employee_title_id, panel_master, scrap_master)
VALUES (1, 0, 0), (2, 1, 1);

INSERT INTO tbl_employees (employee_id, employee_no, identity, first_name, last_name, rfid, badge_number,
  password, status, employee_generic_group_type, employee_title_id)
VALUES (1, 'E001', '10000000001', 'Test', 'Operator', '0004659875', 'B001', '1234', 'ACTIVE',
  'PRODUCTION', 2);

INSERT INTO tbl_employee_generic_groups (employee_generic_group_id, group_sub_type, reference_id, active)
VALUES (1, 'WORKSTATION', 1, 1);

INSERT INTO tbl_employee_generic_group_members (employee_generic_group_member_id, employee_generic_group_id,
  employee_id, active)
VALUES (1, 1, 1, 1);

INSERT INTO tbl_prod_orders (prod_order_id, reference_id) VALUES (1, 'PO-001');

INSERT INTO tbl_job_orders (job_order_id, prod_order_id, orderNo, job_order_status, production_type,
  start_date, finish_date)
VALUES (1, 1, 10, 'PROCESSING', 'NORMAL', '2024-01-01 00:00:00', NULL);

INSERT INTO tbl_job_order_operations (job_order_operation_id, job_order_id, workstation_id, panel_id,
  reference_id, description, operation_status, quantity, planned_cycle_quantity, current_quantity,
  single_total_duration, single_duration, single_setup_duration, actual_total_duration,
  actual_start_time, actual_finish_time, actual_setup_start_time, panel_active, equipment_capacity)
VALUES (1, 1, 1, 1, 'OP-001', 'Operation 1', 'READY', 1, 100, 0, 6000000, 60000, 0, 0,
  NULL, NULL, NULL, 0, 1);

INSERT INTO tbl_stocks (stock_id, stock_type_id, stock_no, stock_name, stock_status, material_type,
  thickness, plant_id, scrap_must)
VALUES (1, 1, 'P-001', 'Product A', 'ACTIVE', NULL, 0, 1, 0),
       (2, 2, 'M-001', 'Material B', 'ACTIVE', NULL, 0, 1, 0);

INSERT INTO tbl_job_order_stocks (job_order_stock_id, job_order_operation_id, stock_id, direction, is_active,
  needed_quantity, quantity, normal_produced_quantity, total_defect_quantity, total_rework_quantity,
  plc_last_counter_value, cycle_produced_rate)
VALUES (1, 1, 1, 1, 1, 100, 0, 0, 0, 0, NULL, 1),
       (2, 1, 2, -1, 1, 100, 0, 0, 0, 0, NULL, 1);

INSERT INTO tbl_stop_cause_types (stop_cause_type_id, stop_cause_type_name, stop_cause_type_code,
  related_departmant, plant_id, active, create_date)
VALUES (1, 'Machine', 'MACHINE', 'MAINTENANCE', 1, 1, '2024-01-01 00:00:00'),
       (2, 'Production', 'PRODUCTION', 'PRODUCTION', 1, 1, '2024-01-01 00:00:00');

INSERT INTO tbl_stop_causes (stop_cause_id, unique_code, plant_id, stop_cause_no, stop_cause_name, description,
  stop_cause_status, stop_cause_type_id, planned, active, create_date, cost_rate,
  affect_job_order_performance, affect_employee_performance, job_stop, duration, start_time, auto_active,
  skip_modification, downtime_threshold, interrupt_open_stop_cause, uninterrupted_stop_cause)
VALUES (1, NULL, 1, 'SC01', 'Breakdown', 'Machine breakdown', 'ACTIVE', 1, 0, 1, '2024-01-01 00:00:00', 1, 1, 1, 1,
        NULL, NULL, 0, 0, NULL, 0, 0),
       (2, NULL, 1, 'SC02', 'Material waiting', 'Waiting for material', 'ACTIVE', 2, 0, 1, '2024-01-01 00:00:00', 1, 1, 1, 1,
        NULL, NULL, 0, 0, NULL, 0, 0),
       (3, NULL, 1, 'SC03', 'Break', 'Planned break', 'ACTIVE', 2, 1, 1, '2024-01-01 00:00:00', 1, 0, 0, 1,
        NULL, NULL, 0, 0, NULL, 0, 0);

INSERT INTO tbl_scrap_type (scrap_type_id, unique_code, plant_id, scrap_code, scrap_description, type_scrap,
  type_rework, active, create_date)
VALUES (1, 'ST01', 1, 'Material defect', 'Material defect', 1, 0, 1, '2024-01-01 00:00:00'),
       (2, 'ST02', 1, 'Surface finish', 'Surface finish', 0, 1, 1, '2024-01-01 00:00:00');

INSERT INTO tbl_scrap_causes (scrap_cause_id, unique_code, plant_id, scrap_type, scrap_cause_name, scrap_code,
  scrap_description, scrap, rework, active, create_date)
VALUES (1, 'SCR01', 1, 1, 'Scratch', 'Scratch', 'Scratch', 1, 0, 1, '2024-01-01 00:00:00'),
       (2, 'SCR02', 1, 2, 'Re-polish', 'Re-polish', 'Re-polish', 0, 1, 1, '2024-01-01 00:00:00');

INSERT INTO tbl_warehouses (warehouse_id, warehouse_name, plant_id, warehouse_status)
VALUES (1, 'Main Warehouse', 1, 'ACTIVE');

INSERT INTO tbl_warehouse_stocks (warehouse_stock_id, warehouse_id, stock_id, batch, quantity, is_defected)
VALUES (1, 1, 2, 'B-001', 500, 0);

-- PLC key settings of workstation 1 (tbl_opc_key_settings), one pair per protocol, as the device
-- stand-ins (stubs/java/stubs/net) serve them: the good-part counter (PRODUCED_GOOD_QUANTITY) and the
-- running state (MACHINE_RUNNING); for OPC UA also the material produced (PRODUCED_MATERIAL_NO_1).
--   1-2  OPC UA   ns 2, string node ids PLC.GoodCount / PLC.Running
--   3-4  S7 and S7 light   %DB1.DBD0:DINT / %DB1.DBX4.0:BOOL
--   5-6  MC       D100 (two words) / M10
--   7-9  Modbus   holding registers 0 (count, also written to reset) / 1 / 2 (RESET_COUNTER, write only)
--   10-11 MQTT    data topics plant1/ws1/good / plant1/ws1/running
--   12-15 MQTT    the device's commands: load job, end job, operator login and logout
--   16   OPC UA   ns 2, string node id PLC.MaterialNo (P-001 is operation 1's product)
INSERT INTO tbl_opc_key_settings (opc_key_setting_id, plant_id, workstation_id, plc_key, plc_model, msf_key,
  data_type, description, opc_name_space_index, opc_node_id, identifier_type, tag_address,
  modbus_register_start, modbus_register_end, mqtt_data_topic_name, queue_number, is_read, is_write,
  is_for_opc, is_for_modbus, is_for_mqtt, for_s7, for_s7_light, for_mc, for_equipment, active, create_date)
VALUES (1, 1, 1, 'GoodCount', 'OPC UA', 'PRODUCED_GOOD_QUANTITY', 'INTEGER', 'Good parts', 2, 'PLC.GoodCount',
        'STRING', NULL, NULL, NULL, NULL, 1, 1, 0, 1, 0, 0, 0, 0, 0, 0, 1, '2024-01-01 00:00:00'),
       (2, 1, 1, 'Running', 'OPC UA', 'MACHINE_RUNNING', 'BOOLEAN', 'Machine running', 2, 'PLC.Running',
        'STRING', NULL, NULL, NULL, NULL, 2, 1, 0, 1, 0, 0, 0, 0, 0, 0, 1, '2024-01-01 00:00:00'),
       (3, 1, 1, 'GoodCount', 'S7', 'PRODUCED_GOOD_QUANTITY', 'INTEGER', 'Good parts', NULL, NULL,
        NULL, '%DB1.DBD0:DINT', NULL, NULL, NULL, 1, 1, 0, 0, 0, 0, 1, 1, 0, 0, 1, '2024-01-01 00:00:00'),
       (4, 1, 1, 'Running', 'S7', 'MACHINE_RUNNING', 'BOOLEAN', 'Machine running', NULL, NULL,
        NULL, '%DB1.DBX4.0:BOOL', NULL, NULL, NULL, 2, 1, 0, 0, 0, 0, 1, 1, 0, 0, 1, '2024-01-01 00:00:00'),
       (5, 1, 1, 'GoodCount', 'MC', 'PRODUCED_GOOD_QUANTITY', 'INTEGER', 'Good parts', NULL, NULL,
        NULL, 'D100', NULL, NULL, NULL, 1, 1, 0, 0, 0, 0, 0, 0, 1, 0, 1, '2024-01-01 00:00:00'),
       (6, 1, 1, 'Running', 'MC', 'MACHINE_RUNNING', 'BOOLEAN', 'Machine running', NULL, NULL,
        NULL, 'M10', NULL, NULL, NULL, 2, 1, 0, 0, 0, 0, 0, 0, 1, 0, 1, '2024-01-01 00:00:00'),
       (7, 1, 1, 'GoodCount', 'Modbus', 'PRODUCED_GOOD_QUANTITY', 'SHORT_INT', 'Good parts', NULL, NULL,
        NULL, NULL, 0, 0, NULL, 1, 1, 1, 0, 1, 0, 0, 0, 0, 0, 1, '2024-01-01 00:00:00'),
       (8, 1, 1, 'Running', 'Modbus', 'MACHINE_RUNNING', 'BOOLEAN', 'Machine running', NULL, NULL,
        NULL, NULL, 1, 1, NULL, 2, 1, 0, 0, 1, 0, 0, 0, 0, 0, 1, '2024-01-01 00:00:00'),
       (9, 1, 1, 'ResetCounter', 'Modbus', 'RESET_COUNTER', 'SHORT_INT', 'Reset the counter', NULL, NULL,
        NULL, NULL, 2, 2, NULL, 3, 0, 1, 0, 1, 0, 0, 0, 0, 0, 1, '2024-01-01 00:00:00'),
       (10, 1, 1, 'GoodCount', 'MQTT', 'PRODUCED_GOOD_QUANTITY', 'INTEGER', 'Good parts', NULL, NULL,
        NULL, NULL, NULL, NULL, 'plant1/ws1/good', 1, 1, 0, 0, 0, 1, 0, 0, 0, 0, 1, '2024-01-01 00:00:00'),
       (11, 1, 1, 'Running', 'MQTT', 'MACHINE_RUNNING', 'BOOLEAN', 'Machine running', NULL, NULL,
        NULL, NULL, NULL, NULL, 'plant1/ws1/running', 2, 1, 0, 0, 0, 1, 0, 0, 0, 0, 1, '2024-01-01 00:00:00'),
       (12, 1, 1, 'LoadJob', 'MQTT', 'LOAD_JOB_COMMAND', 'STRING', 'Load a job order', NULL, NULL,
        NULL, NULL, NULL, NULL, NULL, 3, 1, 0, 0, 0, 1, 0, 0, 0, 0, 1, '2024-01-01 00:00:00'),
       (13, 1, 1, 'EndJob', 'MQTT', 'END_JOB_COMMAND', 'STRING', 'End the job order', NULL, NULL,
        NULL, NULL, NULL, NULL, NULL, 4, 1, 0, 0, 0, 1, 0, 0, 0, 0, 1, '2024-01-01 00:00:00'),
       (14, 1, 1, 'Login', 'MQTT', 'OPERATOR_LOGIN', 'STRING', 'Operator login', NULL, NULL,
        NULL, NULL, NULL, NULL, NULL, 5, 1, 0, 0, 0, 1, 0, 0, 0, 0, 1, '2024-01-01 00:00:00'),
       (15, 1, 1, 'Logout', 'MQTT', 'OPERATOR_LOGOUT', 'STRING', 'Operator logout', NULL, NULL,
        NULL, NULL, NULL, NULL, NULL, 6, 1, 0, 0, 0, 1, 0, 0, 0, 0, 1, '2024-01-01 00:00:00'),
       (16, 1, 1, 'MaterialNo', 'OPC UA', 'PRODUCED_MATERIAL_NO_1', 'STRING', 'Material produced', 2, 'PLC.MaterialNo',
        'STRING', NULL, NULL, NULL, NULL, 3, 1, 0, 1, 0, 0, 0, 0, 0, 0, 1, '2024-01-01 00:00:00');

-- Documents of the job order's produced stock, production order and operation, and of maintenance
-- order 1 (REST stand-in); the paths are images of this project on this machine.
INSERT INTO tbl_medias (media_id, reference_id, table_type, path, file_name, extension, is_active)
VALUES (1, 1, 'STOCK', 'file:///work/main/src/main/resources/com/bellerel/image/component-40.png', 'P-001 drawing', 'png', 1),
       (2, 1, 'PRODUCTION_ORDER', 'file:///work/main/src/main/resources/com/bellerel/image/checklist.png', 'PO-001 work instruction', 'png', 1),
       (3, 1, 'OPERATION', 'file:///work/main/src/main/resources/com/bellerel/image/Settings.png', 'OP-001 setup sheet', 'png', 1),
       (4, 1, 'MAINTENANCE_ORDER', 'file:///work/main/src/main/resources/com/bellerel/image/detail40.png', 'MO-001 bearing drawing', 'png', 1);
