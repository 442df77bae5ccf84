// Stand-in for cn.qqtheme.framework.entity.County (picker library, not available here): a county
// of a City in assets/city.json, {"areaName": "..."}.
package cn.qqtheme.framework.entity;

public class County {

    private String areaName;

    public String getName() {
        return areaName;
    }
}
