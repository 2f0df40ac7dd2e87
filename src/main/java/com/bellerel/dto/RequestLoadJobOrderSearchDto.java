/*
 * Carries the parameters for searching job orders: a free-text term, three boolean scope flags, a
 * start and end index, a sort column with direction, nullable ids for workstation, panel, plant
 * and employee, and two nullable production-order flags. Each field is only stored and read back
 * through its getter and setter. No method checks, converts or combines values, so any rule about
 * how the fields relate must live in the code that reads them. It extends FilterDto and adds a
 * toString for log output.
 */
package com.bellerel.dto;

public class RequestLoadJobOrderSearchDto extends FilterDto {

    private String searchText;
    /**
     * The three scope flags are primitive booleans, so a value that is never set reads as false
     * rather than null, and nothing here stops more than one of them from being true at once.
     */
    private boolean thisWorkstation;
    private boolean allJob;
    private boolean thisPanel;
    /**
     * Start and end index are primitive ints that default to 0, and no check keeps startIndex at
     * or below endIndex or either one non-negative.
     */
    private int startIndex;
    private int endIndex;
    private String sortingColumn;
    private boolean sortDescending;
    private Integer workstationId;
    private Integer panelId;
    private Integer plantId;
    private Integer employeeId;
    /**
     * Unlike the scope flags, these two are Boolean wrappers, so they can hold null as a third
     * state besides true and false.
     */
    private Boolean processsingProductionOrders;
    private Boolean completedProductionOrders;

    public Integer getWorkstationId() {
        return workstationId;
    }

    public void setWorkstationId(Integer workstationId) {
        this.workstationId = workstationId;
    }

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setThisWorkstation(boolean thisWorkstation) {
        this.thisWorkstation = thisWorkstation;
    }

    public void setAllJob(boolean allJob) {
        this.allJob = allJob;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public void setSortingColumn(String sortingColumn) {
        this.sortingColumn = sortingColumn;
    }

    public void setSortDescending(boolean sortDescending) {
        this.sortDescending = sortDescending;
    }

    public boolean isSortDescending() {
        return sortDescending;
    }

    public String getSearchText() {
        return searchText;
    }

    public boolean isThisWorkstation() {
        return thisWorkstation;
    }

    public boolean isAllJob() {
        return allJob;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public String getSortingColumn() {
        return sortingColumn;
    }

    public Integer getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Integer employeeId) {
        this.employeeId = employeeId;
    }

    public Boolean getProcesssingProductionOrders() {
        return processsingProductionOrders;
    }

    public void setProcesssingProductionOrders(Boolean processsingProductionOrders) {
        this.processsingProductionOrders = processsingProductionOrders;
    }

    public Boolean getCompletedProductionOrders() {
        return completedProductionOrders;
    }

    public void setCompletedProductionOrders(Boolean completedProductionOrders) {
        this.completedProductionOrders = completedProductionOrders;
    }

    public boolean isThisPanel() {
        return thisPanel;
    }

    public void setThisPanel(boolean thisPanel) {
        this.thisPanel = thisPanel;
    }

    public Integer getPanelId() {
        return panelId;
    }

    public void setPanelId(Integer panelId) {
        this.panelId = panelId;
    }

    @Override
    public String toString() {
        // The printed labels do not all match the field names: thisWorkstation appears as myJob
        // and allJob as myAllJob, which matters when matching log output to fields. String values
        // are wrapped in single quotes, and null fields print as null.
        return "RequestLoadJobOrderSearchDto{" +
                "searchText='" + searchText + '\'' +
                ", myJob=" + thisWorkstation +
                ", myAllJob=" + allJob +
                ", thisPanel=" + thisPanel +
                ", startIndex=" + startIndex +
                ", endIndex=" + endIndex +
                ", sortingColumn='" + sortingColumn + '\'' +
                ", sortDescending=" + sortDescending +
                ", workstationId=" + workstationId +
                ", panelId=" + panelId +
                ", plantId=" + plantId +
                ", employeeId=" + employeeId +
                ", processsingProductionOrders=" + processsingProductionOrders +
                ", completedProductionOrders=" + completedProductionOrders +
                '}';
    }
}
