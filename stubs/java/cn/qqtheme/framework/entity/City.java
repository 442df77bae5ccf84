// Stand-in for cn.qqtheme.framework.entity.City (picker library, not available here): a city of a
// Province in assets/city.json, {"areaName": "...", "counties": [...]}; counties may be absent
// (then empty).
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

public class City {

    private String areaName;
    private List<County> counties = new ArrayList<>();

    public String getName() {
        return areaName;
    }

    public List<County> getCounties() {
        return counties;
    }
}
