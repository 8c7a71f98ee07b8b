// Stand-in for chihane.jdaddressselector.model.County (JDAddressSelector library): plain holder of one area.
package chihane.jdaddressselector.model;

public class County {
    public int id;
    public int city_id;
    public String name;
}
