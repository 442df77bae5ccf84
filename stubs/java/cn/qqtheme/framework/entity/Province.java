// Stand-in for cn.qqtheme.framework.entity.Province (picker library, not available here). A Gson
// bean read from assets/city.json, a JSON array of
// {"areaName": "...", "cities": [{"areaName": "...", "counties": [{"areaName": "..."}]}]}.
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

public class Province {

    private String areaName;
    private List<City> cities = new ArrayList<>();

    public String getName() {
        return areaName;
    }

    public List<City> getCities() {
        return cities;
    }
}
