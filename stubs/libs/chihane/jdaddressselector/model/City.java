// Stand-in for chihane.jdaddressselector.model.City (JDAddressSelector library): plain holder of one area.
package chihane.jdaddressselector.model;

public class City {
    public int id;
    public int province_id;
    public String name;
}
