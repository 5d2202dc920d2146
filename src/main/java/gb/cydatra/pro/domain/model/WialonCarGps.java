/*
 * Car position from a Wialon search reply, read by Gson from one-letter keys; toCarGps copies it
 * into the app's CarGps.
 */
package gb.cydatra.pro.domain.model;

import com.google.gson.annotations.SerializedName;

public class WialonCarGps {

    /**
     * Has no SerializedName, so Gson reads it from a key named errorCode; it stays 0 when that key
     * is absent.
     */
    private int errorCode;
    @SerializedName("c")
    private int course;
    @SerializedName("t")
    private long eventTime;
    @SerializedName("y")
    private float latitude;
    @SerializedName("x")
    private float longitude;
    @SerializedName("s")
    private float speed;

    public int getCourse() {
        return course;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Always 1 and not stored, so any two fixes report the same id.
     */
    public long getEventId() {
        return 1L;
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

    public void setCourse(int course) {
        this.course = course;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public CarGps toCarGps() {
        // errorCode is dropped, and eventId gets the same constant 1 that getEventId returns.
        return new CarGps(1L, latitude, longitude, speed, course, eventTime);
    }
}
