/*
 * Wraps one Cinema with a name and an address. getCinema returns null when the JSON has no cinema
 * object.
 */
package com.ixronex.app.model.entity;

public class CinemaDeatilEntity {

    private Cinema cinema;

    public Cinema getCinema() {
        return cinema;
    }

    public void setCinema(Cinema cinema) {
        this.cinema = cinema;
    }

    /**
     * Static, so it can be built on its own without the outer class.
     */
    public static class Cinema {

        private String name;
        private String address;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
