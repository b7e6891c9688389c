/*
 * Wraps a list of PLstItem entries; the list is null until setpLstItems is called, and the getter
 * hands back the same list reference the setter stored.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Model.ViewModel;

import java.util.List;

public class BodyParms {
    private List<PLstItem> pLstItems = null;

    public List<PLstItem> getpLstItems() {
        return pLstItems;
    }

    public void setpLstItems(List<PLstItem> pLstItems) {
        this.pLstItems = pLstItems;
    }
}
