/*
 * Empty package-private class with no members, visible only inside this package.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Model.ViewModel;

class test {
}
