/*
 * Holds a single name string; getName returns an empty string when it is unset.
 */
package com.quatalio.agentport.map;

public class WheelBean {
   private String name;
    public String getName() {
        return name==null?"":name;
    }

    public WheelBean setName(String name) {

        this.name=name;return this;
    }
}
