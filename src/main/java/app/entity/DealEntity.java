/*
 * Holds a deal's date, amount and type; toDeal passes the three components in order to a new Deal.
 */
package app.entity;

import app.model.Deal;

import java.util.Date;

public record DealEntity(Date recordDate, long amount, Deal.DealType type) {

    public final Deal toDeal() {
        return new Deal(recordDate(), amount(), type());
    }

    @Override
    public String toString() {
        return "DealEntity(recordDate=" + recordDate + ", amount=" + amount + ", type=" + type + ")";
    }
}
