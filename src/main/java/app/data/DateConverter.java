/*
 * Converts between Date and epoch milliseconds, and maps null to null in both directions.
 */
package app.data;

import java.util.Date;

public final class DateConverter {

    public final Date longToDate(Long value) {
        return value != null ? new Date(value) : null;
    }

    public final Long dateToLong(Date date) {
        return date != null ? date.getTime() : null;
    }
}
