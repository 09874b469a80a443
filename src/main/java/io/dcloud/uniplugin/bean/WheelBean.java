/*
 * Holds a display name whose getter turns null into an empty string; setName returns this for
 * chaining.
 */
package io.dcloud.uniplugin.bean;

public  class WheelBean {
        private String name;

        public String getName() {
            return name == null ? "" : name;
        }

    public WheelBean setName(String name) {
        this.name = name;
        return this;
    }
    }
