package com.ixronex.app.view.membermodule;

import java.util.List;

/**
 * One province of the "area" asset, read with Gson: {"name": "...", "city": [{"name": "..."}]}.
 */
public class UserInfoAreaBean {

    private String name;
    private List<City> city;

    public List<City> getCityList() {
        return city;
    }

    /**
     * The options picker shows each province by this text.
     */
    @Override
    public String toString() {
        return name;
    }

    public static class City {
        private String name;

        public String getName() {
            return name;
        }
    }
}
