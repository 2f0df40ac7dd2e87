/*
 * Aggregates nine separately built KPI dashboard objects into one container, one per metric:
 * scrap, rework, setup, down times, OEE, capacity utilization, and production, purchase-order and
 * sales-order lead times. Each slot is filled on its own through its setter and read back through
 * its getter. Nothing here computes, validates or links the slots, so any slot a caller never sets
 * stays null.
 */
package com.bellerel.dto.kpi;

public class KPIOverviewDto {


   /**
    * Scrap and rework share the KPIOverviewScrapReworkDto type, so only the setter a caller picks
    * decides which slot a value lands in. Swapping the two calls would compile without complaint.
    */
   private KPIOverviewScrapReworkDto           scrapDashabord;
   private KPIOverviewScrapReworkDto           reworkDashabord;
   private KPIOverviewSetupDto                 setupDashboard;
   private KPIOverviewDownTimesDto             downTimesDashboard;
   private KPIOverviewOEEDto                   oeeDashboard;
   /**
    * The getter and setter names repeat this field's spelling exactly, so callers must use that
    * same spelling to reach it.
    */
   private KPIOverviewCapacityUtilizationDto   capacityUlilizationDashboard;
   private KPIOverviewProductionLeadTimeDto    productionLeadTimeDashboard;
   private KPIOverviewPurchaseOrderLeadTimeDto purchaseOrderLeadTimeDashboard;
   private KPIOverviewSalesOrderLeadTimeDto    salesOrderLeadTimeDashboard;


   public KPIOverviewScrapReworkDto getScrapDashabord() {
      return scrapDashabord;
   }


   /**
    * Stores the reference as given, with no copy or null check, so later changes the caller makes
    * to that object show through the getter too.
    */
   public void setScrapDashabord( KPIOverviewScrapReworkDto scrapDashabord ) {
      this.scrapDashabord = scrapDashabord;
   }


   public KPIOverviewScrapReworkDto getReworkDashabord() {
      return reworkDashabord;
   }


   public void setReworkDashabord( KPIOverviewScrapReworkDto reworkDashabord ) {
      this.reworkDashabord = reworkDashabord;
   }


   public KPIOverviewSetupDto getSetupDashboard() {
      return setupDashboard;
   }


   public void setSetupDashboard( KPIOverviewSetupDto setupDashboard ) {
      this.setupDashboard = setupDashboard;
   }


   public KPIOverviewDownTimesDto getDownTimesDashboard() {
      return downTimesDashboard;
   }


   public void setDownTimesDashboard( KPIOverviewDownTimesDto downTimesDashboard ) {
      this.downTimesDashboard = downTimesDashboard;
   }


   public KPIOverviewOEEDto getOeeDashboard() {
      return oeeDashboard;
   }


   public void setOeeDashboard( KPIOverviewOEEDto oeeDashboard ) {
      this.oeeDashboard = oeeDashboard;
   }


   public KPIOverviewCapacityUtilizationDto getCapacityUlilizationDashboard() {
      return capacityUlilizationDashboard;
   }


   public void setCapacityUlilizationDashboard( KPIOverviewCapacityUtilizationDto capacityUlilizationDashboard ) {
      this.capacityUlilizationDashboard = capacityUlilizationDashboard;
   }


   public KPIOverviewProductionLeadTimeDto getProductionLeadTimeDashboard() {
      return productionLeadTimeDashboard;
   }


   public void setProductionLeadTimeDashboard( KPIOverviewProductionLeadTimeDto productionLeadTimeDashboard ) {
      this.productionLeadTimeDashboard = productionLeadTimeDashboard;
   }


   public KPIOverviewPurchaseOrderLeadTimeDto getPurchaseOrderLeadTimeDashboard() {
      return purchaseOrderLeadTimeDashboard;
   }


   public void setPurchaseOrderLeadTimeDashboard( KPIOverviewPurchaseOrderLeadTimeDto purchaseOrderLeadTimeDashboard ) {
      this.purchaseOrderLeadTimeDashboard = purchaseOrderLeadTimeDashboard;
   }


   public KPIOverviewSalesOrderLeadTimeDto getSalesOrderLeadTimeDashboard() {
      return salesOrderLeadTimeDashboard;
   }


   public void setSalesOrderLeadTimeDashboard( KPIOverviewSalesOrderLeadTimeDto salesOrderLeadTimeDashboard ) {
      this.salesOrderLeadTimeDashboard = salesOrderLeadTimeDashboard;
   }


   /**
    * Builds one line listing all nine slots in declaration order. Each nested object contributes
    * its own toString, and an unset slot prints as "null" because string concatenation turns a
    * null reference into that text.
    */
   @Override
   public String toString() {
      return "KPIOverviewDto [scrapDashabord=" + scrapDashabord + ", reworkDashabord=" + reworkDashabord + ", setupDashboard="
            + setupDashboard + ", downTimesDashboard=" + downTimesDashboard + ", oeeDashboard=" + oeeDashboard
            + ", capacityUlilizationDashboard=" + capacityUlilizationDashboard + ", productionLeadTimeDashboard="
            + productionLeadTimeDashboard + ", purchaseOrderLeadTimeDashboard=" + purchaseOrderLeadTimeDashboard
            + ", salesOrderLeadTimeDashboard=" + salesOrderLeadTimeDashboard + "]";
   }


}
