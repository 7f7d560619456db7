/*
 * Pairs one float sample with its time string. FileUtils.writeTimedValues writes each pair as
 * "time,value", and the class can go through Java serialization.
 */
package com.garberia.testsnore.util.model;

import java.io.Serializable;

public class TimedValue  implements Serializable {
    
    private float value;
    /**
     * Kept as already formatted text and written verbatim before the comma.
     */
    private String time;
    
    public float getValue() {
        return value;
    }


    public void setValue(float value) {
        this.value = value;
    }


    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "[tValue:" + value + ",tTime:" + time + "]";
    }



}
