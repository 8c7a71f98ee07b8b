// Stand-in for chihane.jdaddressselector.OnAddressSelectedListener (JDAddressSelector library): called once the
// choice is complete; street is null when the provider has no streets.
package chihane.jdaddressselector;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

public interface OnAddressSelectedListener {
    void onAddressSelected(Province province, City city, County county, Street street);
}
