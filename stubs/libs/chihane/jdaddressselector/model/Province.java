// Stand-in for chihane.jdaddressselector.model.Province (JDAddressSelector library): plain holder of one area.
package chihane.jdaddressselector.model;

public class Province {
    public int id;
    public String name;
}
