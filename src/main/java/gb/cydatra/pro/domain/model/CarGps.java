/*
 * Car position fix with read-only getters. Gson fills it from JSON keys equal to the field names,
 * and WialonCarGps.toCarGps builds it through the constructor.
 */
package gb.cydatra.pro.domain.model;

import com.google.gson.annotations.SerializedName;

public class CarGps {
    /**
     * Gson matches keys case-sensitively, so the JSON must use exactly these names.
     */
    @SerializedName("eventId")
    private long eventId;
    @SerializedName("latitude")
    private float latitude;
    @SerializedName("longitude")
    private float longitude;
    @SerializedName("speed")
    private float speed;
    @SerializedName("course")
    private int course;
    @SerializedName("eventTime")
    private long eventTime;

    /**
     * Arguments follow the field order; a fix built by WialonCarGps.toCarGps always gets eventId
     * 1.
     */
    public CarGps(long eventId, float latitude, float longitude, float speed, int course, long eventTime) {
        this.eventId = eventId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.course = course;
        this.eventTime = eventTime;
    }

    public int getCourse() {
        return course;
    }

    public long getEventId() {
        return eventId;
    }

    public long getEventTime() {
        return eventTime;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public float getSpeed() {
        return speed;
    }
}
