// Stand-in for chihane.jdaddressselector.model.Street (JDAddressSelector library): plain holder of one area.
package chihane.jdaddressselector.model;

public class Street {
    public int id;
    public String name;
}
