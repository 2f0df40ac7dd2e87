/*
 * Holds the settings of one PLC tag: the workstation it belongs to, a key, a data type, read and
 * write flags, the address string kept in plc4xAddress, a polling cycle, a queue number and a
 * description. Every field has a plain getter and setter except the cycle. The cycle is written
 * through setCycleMillis and read back only as a Duration from getCycleOrDefault.
 */
package com.bellerel.desktop.dto2;

import com.bellerel.enums.DataTypeEnum;

import java.io.Serializable;
import java.time.Duration;

public class PlcTag implements Serializable{
	
	 private Integer workstationId;
	 private String msfKey;
	 private DataTypeEnum dataType;
	 /**
	  * Boxed Boolean flags, so each can be null as well as true or false; unboxing a null one to
	  * boolean throws NullPointerException.
	  */
	 private Boolean read;
	 private Boolean write;
	 private String plc4xAddress;
	 /**
	  * Null means no cycle was set, which getCycleOrDefault replaces with 1000 ms.
	  */
	 private Integer cycleMillis;
	 private Integer queueNumber;
	 private String description;
	 

	/**
	 * cycle-time in milliseconds. Default: 1000 ms 
	 */
	public Duration getCycleOrDefault() {
		// Only null is replaced: 250 gives a 250 ms Duration, 0 gives a zero Duration, and a
		// negative value gives a negative Duration, since no range check is made.
		return Duration.ofMillis(cycleMillis != null ? cycleMillis : 1000);
	}
	
	public Integer getWorkstationId() {
		return workstationId;
	}
	public void setWorkstationId(Integer workstationId) {
		this.workstationId = workstationId;
	}
	public String getMsfKey() {
		return msfKey;
	}
	public void setMsfKey(String msfKey) {
		this.msfKey = msfKey;
	}
	public DataTypeEnum getDataType() {
		return dataType;
	}
	public void setDataType(DataTypeEnum dataType) {
		this.dataType = dataType;
	}
	public Boolean getRead() {
		return read;
	}
	public void setRead(Boolean read) {
		this.read = read;
	}
	public Boolean getWrite() {
		return write;
	}
	public void setWrite(Boolean write) {
		this.write = write;
	}
	public String getPlc4xAddress() {
		return plc4xAddress;
	}
	public void setPlc4xAddress(String plc4xAddress) {
		this.plc4xAddress = plc4xAddress;
	}
	public void setCycleMillis(Integer cycleMillis) {
		this.cycleMillis = cycleMillis;
	}
	public Integer getQueueNumber() {
		return queueNumber;
	}
	public void setQueueNumber(Integer queueNumber) {
		this.queueNumber = queueNumber;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	
	  
}
