/*
 * Maps one GPS fix from short JSON keys, with y to latitude and x to longitude, and converts it to
 * the domain CarGps.
 */
package gb.cydatra.pro.model.pojo;

import com.google.gson.annotations.SerializedName;

import gb.cydatra.pro.domain.model.CarGps;

public class WialonCarGps {

    @SerializedName("t")
    private long eventTime;
    @SerializedName("y")
    private float latitude;
    @SerializedName("x")
    private float longitude;
    @SerializedName("s")
    private float speed;
    @SerializedName("c")
    private int course;
    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getCourse() {
        return course;
    }

    public void setCourse(int course) {
        this.course = course;
    }

    /**
     * Returns the constant 1 whatever the fields hold.
     */
    public long getEventId() {
        return 1;
    }

    /**
     * Passes 1L, the same constant getEventId returns, ahead of the position, speed, course and
     * time fields; errorCode is not carried over.
     */
    public CarGps toCarGps() {
        return new CarGps(1L, latitude, longitude, speed, course, eventTime);
    }

}
