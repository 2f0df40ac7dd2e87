/*
 * Holds the five counters of a shipment monitoring dashboard: active shipments, shipments in
 * transit, shipments pending departure, deliveries in process and deliveries pending loading. Each
 * counter is set from outside, and no totals are computed here.
 */
package com.bellerel.dto.shipment.monitoring;

public class DashboardShipmentKpiResponse {

    /**
     * Boxed, so a counter left unset is null rather than 0. Nothing in this class relates the
     * counters to one another; for example, it does not check that the in-transit count is at most
     * the active count.
     */
    private Integer activeShipments;
    private Integer inTransitShipments;
    private Integer pendingDepartureShipments;
    private Integer inProcessDeliveries;
    private Integer deliveriesPendingLoading;

    public Integer getActiveShipments() {
        return activeShipments;
    }

    public void setActiveShipments(Integer activeShipments) {
        this.activeShipments = activeShipments;
    }

    public Integer getInTransitShipments() {
        return inTransitShipments;
    }

    public void setInTransitShipments(Integer inTransitShipments) {
        this.inTransitShipments = inTransitShipments;
    }

    public Integer getPendingDepartureShipments() {
        return pendingDepartureShipments;
    }

    public void setPendingDepartureShipments(Integer pendingDepartureShipments) {
        this.pendingDepartureShipments = pendingDepartureShipments;
    }

    public Integer getInProcessDeliveries() {
        return inProcessDeliveries;
    }

    public void setInProcessDeliveries(Integer inProcessDeliveries) {
        this.inProcessDeliveries = inProcessDeliveries;
    }

    public Integer getDeliveriesPendingLoading() {
        return deliveriesPendingLoading;
    }

    public void setDeliveriesPendingLoading(Integer deliveriesPendingLoading) {
        this.deliveriesPendingLoading = deliveriesPendingLoading;
    }
}
